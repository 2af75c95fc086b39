// Stand-in for the Toaster library (no registry here serves it): the white toast style.
package com.hjq.toast.style;

public class WhiteToastStyle {
}

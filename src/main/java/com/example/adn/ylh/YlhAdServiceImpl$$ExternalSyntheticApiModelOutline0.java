/*
 * Empty final class in the ylh package, with no members declared.
 */
package com.example.adn.ylh;

public final class YlhAdServiceImpl$$ExternalSyntheticApiModelOutline0 {
}

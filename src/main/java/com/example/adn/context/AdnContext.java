/*
 * Keeps one shared ad service per ButtonEnum network and hands it out on request. getAd sets the
 * caller's context on that shared instance before returning it, init prepares every network except
 * CSJ, and destroy releases all four.
 */
package com.example.adn.context;

import android.content.Context;

import com.example.adn.AdService;
import com.example.adn.bd.BdAdServiceImpl;
import com.example.adn.csj.CsjAdServiceImpl;
import com.example.adn.ks.KSAdServiceImpl;
import com.example.adn.ylh.YlhAdServiceImpl;
import com.example.cavas.ButtonEnum;

import java.util.HashMap;
import java.util.Map;

public class AdnContext {
    public static final Map<ButtonEnum,AdService> mcontext = new HashMap<>();

    static {
        mcontext.put(ButtonEnum.BD,new BdAdServiceImpl());
        mcontext.put(ButtonEnum.CSJ, new CsjAdServiceImpl());
        mcontext.put(ButtonEnum.KS,new KSAdServiceImpl());
        mcontext.put(ButtonEnum.YLH,new YlhAdServiceImpl());
    }

    /**
     * Precondition: be must be one of the four keys registered above, since the map holds no other
     * entry. Every call returns the same instance and replaces whatever context it held before.
     */
    public static AdService getAd(ButtonEnum be , Context context){

        AdService adService=mcontext.get(be);
        adService.setContext(context);
        return adService;
    }

    public static void destroy(){
        for(Map.Entry<ButtonEnum,AdService> entry:mcontext.entrySet()){
            entry.getValue().destroy();
        }
    }

    public static void init(Context context){
        for(Map.Entry<ButtonEnum,AdService> entry:mcontext.entrySet()){
            if(entry.getKey().equals(ButtonEnum.CSJ)){
                continue;
            }
            entry.getValue().setContext(context);
                entry.getValue().init();
        }
    }
}

package zl.com.baoanapp.utils;

import zl.com.baoanapp.service.PlayService;

/**
 * Holds the bound PlayService for the screens that play voice.
 */
public class AppCache {
    /**
     * Null until setPlayService is called; callers must allow for that.
     */
    private static PlayService playService;

    public static PlayService getPlayService() {
        return playService;
    }

    public static void setPlayService(PlayService service) {
        playService = service;
    }
}

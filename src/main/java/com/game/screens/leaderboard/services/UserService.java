/*
 * Talks to the game service through libGDX HTTP GET requests and keeps LeaderboardData.currentUser
 * in step with the copy stored on the device. Each lookup first reloads the user from storage and
 * registers a new user only when no token is found. Score updates wait for that registration, then
 * retry. Replies arrive asynchronously; their JSON is parsed into the response classes, replaces
 * the shared state and is saved before the caller's success action runs. Every request except
 * registration carries the stored token.
 */
package com.game.screens.leaderboard.services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Json;
import com.game.screens.leaderboard.data.DataLeaderboard;
import com.game.screens.leaderboard.data.ResponseDataLeaderboard;
import com.game.screens.leaderboard.data.ResponseDataUser;
import com.game.screens.leaderboard.data.User;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import core.DataStorage;
import core.classes.Util;

public class UserService {

    /**
     * Returns the user as loaded when the call was made. When registration is needed, the reply
     * comes later, so the value returned may still be null.
     */
    public static User getUserOfDevice() {
        getUserOfDevice(null, null);
        return LeaderboardData.currentUser;
    }

    /**
     * The reload overwrites currentUser on every call, so unsaved in-memory changes are replaced.
     * With a token present, success runs at once on the calling thread. Otherwise it runs from the
     * registration reply.
     */
    public static User getUserOfDevice(RunnableAction runnableActionSuccess, RunnableAction runnableActionFail) {
        loadUserFromStorage();
        if (LeaderboardData.currentUser == null || LeaderboardData.currentUser.token == null) {
            requestApiForNewUser(runnableActionSuccess, runnableActionFail);
        } else if (runnableActionSuccess != null) {
            runnableActionSuccess.run();
        }
        return LeaderboardData.currentUser;
    }

    public static void updateScore(final Double score, final String tagName) {
        // Without a token the method registers first and calls itself again on success; the second
        // call then finds the token and sends the score. If registration fails, the empty fail
        // action runs and no score is sent.
        if (LeaderboardData.currentUser == null || LeaderboardData.currentUser.token == null) {
            getUserOfDevice(new RunnableAction() {
                @Override
                public void run() {
                    UserService.updateScore(score, tagName);
                }
            }, new RunnableAction() {
                @Override
                public void run() {

                }
            });
        } else {
            requestApiToUpdateUserScore(score, tagName);
        }
    }

    /**
     * The new name is set in memory, sent and saved locally without waiting for the reply.
     */
    public static void updateUserInfo(String name) {
        if (LeaderboardData.currentUser == null) {
            return;
        }
        LeaderboardData.currentUser.name = name;
        requestApiToUpdateUserInfo();
        updateCurrentUserToStorage();
    }

    public static void getListUserLeaderboard(final RunnableAction runnableActionSuccess, final RunnableAction runnableActionFail, String tagName) {
        // With no user there is no token for the query, so the fail action runs at once on the
        // calling thread.
        if (LeaderboardData.currentUser == null) {
            if (runnableActionFail != null) {
                runnableActionFail.run();
            }
            return;
        }
        String url = String.format(LeaderboardConfig.SERVICE_URL + "/leaderboard?token=%s&leaderboard=%s", LeaderboardData.currentUser.token, tagName);
        Net.HttpRequest request = new Net.HttpRequest(Net.HttpMethods.GET);
        request.setUrl(url);

        Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                String result = httpResponse.getResultAsString();
                Json json = Util.getJsonConfig();
                ResponseDataLeaderboard responseDataLeaderboard = json.fromJson(ResponseDataLeaderboard.class, result);
                // An error reply carries no data: it is a failure, and the data held stays.
                if (responseDataLeaderboard.data == null) {
                    failed(null);
                    return;
                }
                // The whole reply replaces the held leaderboard. Only the rank from the reply's
                // user is copied onto currentUser; its other fields stay as they were.
                LeaderboardData.dataLeaderboard = responseDataLeaderboard.data;

                LeaderboardData.currentUser.rank = responseDataLeaderboard.data.user.rank;
                updateCurrentUserToStorage();
                // The saved leaderboard is keyed by LeaderboardData.requestTagName, not by the
                // tagName argument of this call.
                updateLeaderBoardToLocalStorage();

                if (runnableActionSuccess != null) {
                    runnableActionSuccess.run();
                }
            }

            @Override
            public void failed(Throwable t) {
                if (runnableActionFail != null) {
                    runnableActionFail.run();
                }
            }

            @Override
            public void cancelled() {

            }
        });
    }

    public static void requestApiToUpdateUserInfo() {
        if (LeaderboardData.currentUser == null) {
            return;
        }
        // The name is user input, so it is encoded before going into the query string
        String name = String.valueOf(LeaderboardData.currentUser.name);
        try {
            name = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported
        }
        String url = String.format(LeaderboardConfig.SERVICE_URL + "/user/edit?token=%s&name=%s", LeaderboardData.currentUser.token, name);
        Net.HttpRequest request = new Net.HttpRequest(Net.HttpMethods.GET);
        request.setUrl(url);

        // The reply is not read, and a failure changes no state.
        Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
            }

            @Override
            public void failed(Throwable t) {

            }

            @Override
            public void cancelled() {

            }
        });
    }

    public static void requestApiForNewUser() {
        requestApiForNewUser(null, null);
    }

    public static void requestApiForNewUser(final RunnableAction runnableActionSuccess, final RunnableAction runnableActionFail) {
        // A user who already has a token causes a return with neither action run, so a caller
        // waiting on these actions hears nothing.
        if (LeaderboardData.currentUser != null && LeaderboardData.currentUser.token != null) {
            return;
        }
        String url = LeaderboardConfig.SERVICE_URL + "/user";
        Net.HttpRequest request = new Net.HttpRequest(Net.HttpMethods.GET);
        request.setUrl(url);

        Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                String result = httpResponse.getResultAsString();
                Json json = Util.getJsonConfig();
                ResponseDataUser responseDataUser = json.fromJson(ResponseDataUser.class, result);
                if (responseDataUser.data == null) {
                    failed(null);
                    return;
                }
                // The reply's user replaces currentUser entirely and is saved before success runs,
                // so the next load from storage finds the token.
                LeaderboardData.currentUser = responseDataUser.data.user;
                updateCurrentUserToStorage();

                if (runnableActionSuccess != null) {
                    runnableActionSuccess.run();
                }
            }

            @Override
            public void failed(Throwable t) {
                if (runnableActionFail != null) {
                    runnableActionFail.run();
                }
            }

            @Override
            public void cancelled() {

            }
        });
    }

    public static void requestApiToUpdateUserScore(Double score, String tagName) {
        requestApiToUpdateUserScore(null, score, tagName);
    }

    /**
     * A reply without data, a failure and a cancel all run no action here, unlike the other
     * requests.
     */
    public static void requestApiToUpdateUserScore(final RunnableAction runnableAction, final Double score, String tagName) {
        if (LeaderboardData.currentUser == null) {
            return;
        }
        // The Double is formatted with %s, so a score of 1500 is sent as "1500.0".
        String url = String.format(LeaderboardConfig.SERVICE_URL + "/user/score?token=%s&score=%s&leaderboard=%s", LeaderboardData.currentUser.token, score, tagName);
        Net.HttpRequest request = new Net.HttpRequest(Net.HttpMethods.GET);
        request.setUrl(url);

        Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                String result = httpResponse.getResultAsString();
                Json json = Util.getJsonConfig();
                ResponseDataUser responseDataUser = json.fromJson(ResponseDataUser.class, result);
                if (responseDataUser.data == null) {
                    return;
                }
                // The service's copy of the user replaces the local one, which is saved again.
                LeaderboardData.currentUser = responseDataUser.data.user;
                updateCurrentUserToStorage();

                if (runnableAction != null) {
                    runnableAction.run();
                }
            }

            @Override
            public void failed(Throwable t) {

            }

            @Override
            public void cancelled() {

            }
        });
    }

    // Replies write the user's file on network threads while the main thread reads it back; a read
    // in the middle of a write found no token and registered the device a second time.
    public static synchronized void updateCurrentUserToStorage() {
        DataStorage.saveData(LeaderboardData.currentUser, User.class);
    }

    public static synchronized void loadUserFromStorage() {
        LeaderboardData.currentUser = DataStorage.loadData(User.class);
    }


    /**
     * The file name is "leaderboard_" plus the current request tag, so each tag keeps its own
     * stored copy.
     */
    public static void updateLeaderBoardToLocalStorage() {
        DataStorage.saveData(LeaderboardData.dataLeaderboard, DataLeaderboard.class, "leaderboard_" + LeaderboardData.requestTagName);
    }
}

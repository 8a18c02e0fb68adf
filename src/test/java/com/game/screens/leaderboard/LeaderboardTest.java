package com.game.screens.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.game.classes.commongroups.GroupUser;
import com.game.screens.leaderboard.classes.groups.GroupLeaderboardTable;
import com.game.screens.leaderboard.data.ResponseDataLeaderboard;
import com.game.screens.leaderboard.data.ResponseDataUser;
import com.game.screens.leaderboard.data.User;
import com.game.screens.leaderboard.services.LeaderboardConfig;
import com.game.screens.leaderboard.services.LeaderboardData;
import com.game.storage.GameData;

import core.classes.Util;

import host.AtHome;
import host.Host;
import leaderboard.LeaderboardServer;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Leaderboard (job 13) against the stand-in server: the device user registered and pushed at the
 * start, both boards ranked on screen, a rename reaching the server, and the fail state.
 */
public class LeaderboardTest extends AtHome {
    static final String COINS = LeaderboardConfig.GAME_LEADERBOARD_COINS;
    static final String DIAMONDS = LeaderboardConfig.GAME_LEADERBOARD_DIAMONDS;

    @Test
    public void boardsRankTheDeviceUserAmongOthers() throws Exception {
        addUser("Ann", 5000, 10);
        // Bob ties with the device user's 100 coins: registered first, he is listed and ranked before him.
        addUser("Bob", 100, 50);
        addUser("Cid", 50, 20);
        addUser("Dan", 20, 5);
        startHome();
        String me = GameData.getInstance().userData.name;
        Host.until(() -> LeaderboardData.currentUser != null && LeaderboardData.currentUser.token != null
                && me.equals(serverUser(COINS).name) && serverUser(COINS).score == 100 && serverUser(DIAMONDS).score == 30, 300, 10);

        Host.tap((Actor) field(Host.screen(), "btnLeaderBoard"));
        LeaderboardScreen screen = (LeaderboardScreen) Host.screen();
        Host.until(() -> screen.groupLeaderboardTable != null, 300, 10);
        String shown = Util.getShortStringByLength(me, 10);
        assertEquals(List.of("medalTop1 Ann 5K", "medalTop2 Bob 100", "medalTop3 " + shown + " 100", "4 Cid 50", "5 Dan 20",
                "medalTop3 " + shown + " 100"), rows(screen.groupLeaderboardTable));

        GroupLeaderboardTable coins = screen.groupLeaderboardTable;
        Host.tap(screen.groupLeaderboardTags.tagDiamonds.btnUnSelected);
        Host.until(() -> screen.groupLeaderboardTable != coins, 300, 10);
        assertEquals(List.of("medalTop1 Bob 50", "medalTop2 " + shown + " 30", "medalTop3 Cid 20", "4 Ann 10", "5 Dan 5",
                "medalTop2 " + shown + " 30"), rows(screen.groupLeaderboardTable));

        // The back pad's centre lies on the screen's right edge; its arrow is inside the screen.
        Host.tap((Actor) field(screen.btnBack, "imgBack"));
        Host.tap(GroupUser.getInstance().userAvatar);
        Host.tap((Actor) field(Host.screen(), "groupUserInfo"));
        Host.frames(60);
        Object edit = field(Host.screen(), "groupEditName");
        ((TextField) field(edit, "textField")).setText("Zed");
        Host.tap((Actor) field(edit, "btnConfirm"));
        Host.until(() -> "Zed".equals(serverUser(COINS).name), 300, 10);
    }

    @Test
    public void screenShowsFailStateWithServerStopped() throws Exception {
        server.stop();
        startHome();
        Host.tap((Actor) field(Host.screen(), "btnLeaderBoard"));
        LeaderboardScreen screen = (LeaderboardScreen) Host.screen();
        Host.until(() -> texts(screen.groupLeaderboardLoading).equals("TRY AGAIN LATER T_T"), 300, 10);
        Host.frames(30);
        assertEquals(null, screen.groupLeaderboardTable);
        screen.groupLeaderboardLoading.showLoading();
        assertEquals("LOADING...", texts(screen.groupLeaderboardLoading));
    }

    @Test
    public void serverThatLostTheUserFailsAndTheBoardHeldStays() {
        LeaderboardData.dataLeaderboard = null;
        startHome();
        Host.until(() -> LeaderboardData.dataLeaderboard != null, 300, 10);
        int port = server.port();
        server.stop();
        // A new server on the same address: the device user's token is unknown there.
        server = LeaderboardServer.start(port);
        Host.tap((Actor) field(Host.screen(), "btnLeaderBoard"));
        LeaderboardScreen screen = (LeaderboardScreen) Host.screen();
        Host.until(() -> texts(screen.groupLeaderboardLoading).equals("TRY AGAIN LATER T_T"), 300, 10);
        assertNotNull(LeaderboardData.dataLeaderboard);
    }

    /** Registers a user on the stand-in server as the client does, with a name and both scores. */
    void addUser(String name, double coins, double diamonds) throws Exception {
        String token = Util.getJsonConfig().fromJson(ResponseDataUser.class, get("/user")).data.user.token;
        get("/user/edit?token=" + token + "&name=" + URLEncoder.encode(name, StandardCharsets.UTF_8));
        get("/user/score?token=" + token + "&score=" + coins + "&leaderboard=" + COINS);
        get("/user/score?token=" + token + "&score=" + diamonds + "&leaderboard=" + DIAMONDS);
    }

    /** The device user as the server holds it on that board. */
    User serverUser(String board) {
        try {
            return Util.getJsonConfig().fromJson(ResponseDataLeaderboard.class,
                    get("/leaderboard?token=" + LeaderboardData.currentUser.token + "&leaderboard=" + board)).data.user;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String get(String path) throws Exception {
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Each shown row as "medal-or-rank name score": the top list, then the pinned row of the player. */
    static List<String> rows(GroupLeaderboardTable table) {
        List<String> rows = new ArrayList<>();
        Table list = (Table) ((ScrollPane) ((Table) table.getChild(0)).getCells().first().getActor()).getActor();
        for (Actor row : list.getChildren()) {
            rows.add(texts((Group) row));
        }
        rows.add(texts((Group) table.getChild(1)));
        return rows;
    }

    /** The atlas region names (the first child, a row background, skipped) and label texts of a group's children. */
    static String texts(Group group) {
        StringBuilder text = new StringBuilder();
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Group) {
                text.append(' ').append(texts((Group) actor));
            } else if (actor instanceof Label) {
                text.append(' ').append(((Label) actor).getText());
            } else if (actor != group.getChild(0) && actor instanceof Image) {
                text.append(' ').append(((TextureAtlas.AtlasRegion) ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion()).name);
            }
        }
        return text.toString().trim();
    }
}

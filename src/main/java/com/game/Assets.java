/*
 * Holds every image, atlas, font, skin, particle effect, sound and music track the game uses, as
 * public static fields that any class reads directly. A single load() call creates all of them
 * from internal files in one blocking pass, and the loaded flag makes any later call return at
 * once. Fields stay null until that call has finished, so code that reads them must run after it.
 * In this program the call is made from the runnable handed to the loading screen.
 */
package com.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.game.management.PlatformManager;

import core.classes.Util;

public class Assets {

    public static Texture bgLoading;
    public static Texture loadingWheel;
    /**
     * Set true only as the last step of load(), so if any file fails to load and an exception
     * escapes, it stays false and the next call starts over from the first texture.
     */
    public static boolean loaded = false;
    public static BitmapFont font;
    public static Sound cardDealSound;
    public static Sound completeBidSound;
    public static Sound failBidSound;
    public static Sound cardReDrawSound;
    public static Sound cardFlipSound;
    public static Sound cardPlacedSound;
    public static Sound victorySound;
    public static Sound winnerSound;
    public static Sound defeatSound;
    public static Sound tingSound;
    public static Sound clickSound;
    public static Sound wrongSound;
    public static Sound notifySound;
    public static Sound starSound;
    public static Sound spinRotationSound;
    public static Sound walletChangeSound;
    public static Sound openRewardSound;
    public static Sound dailyRewardSound;
    /**
     * The only asset loaded as streaming Music rather than a fully decoded Sound, and its file is
     * an .mp3 on every platform, unlike the sound effects.
     */
    public static Music backgroundSound;

    public static Skin skin;

    public static ParticleEffect claimRewardEffect;
    public static ParticleEffect fireworkEffect;
    public static ParticleEffect flickerBoomEffect;
    public static ParticleEffect flickerEffect;
    public static ParticleEffect victoryEffect;
    public static ParticleEffect defeatEffect;
    public static ParticleEffect winnerFireworksEffect;
    public static ParticleEffect sunshineEffect;
    public static ParticleEffect newbiePackEffect;
    public static ParticleEffect btnDiamondShopEffect;

    public static Texture bg1;
    public static Texture bg2;
    public static Texture bg3;
    public static Texture bg4;
    public static Texture bg5;
    public static Texture bg6;
    public static Texture bg7;
    public static Texture bg8;
    public static Texture bg9;
    public static Texture bg10;
    public static Texture logo;
    public static Texture tutorial;

    public static TextureAtlas achievement;
    public static TextureAtlas avatar;
    public static TextureAtlas backcard;
    public static TextureAtlas card;
    public static TextureAtlas common;
    public static TextureAtlas dailyreward;
    public static TextureAtlas diamondShop;
    public static TextureAtlas onlinereward;
    public static TextureAtlas emoji;
    public static TextureAtlas emojicontainer;
    public static TextureAtlas frame;
    public static TextureAtlas home;
    public static TextureAtlas leaderboard;
    public static TextureAtlas luckyspinner;
    public static TextureAtlas moregame;
    public static TextureAtlas noads;
    public static TextureAtlas play;
    public static TextureAtlas selecttable;
    public static TextureAtlas setting;
    public static TextureAtlas shop;
    public static TextureAtlas suit;
    public static TextureAtlas user;

    /**
     * Builds each asset in source order with no asset manager, so the calling thread blocks until
     * every file is read. Each field is reassigned only on the first successful run; later calls
     * keep the same instances, so references other classes hold stay valid.
     */
    public static void load() {
        // The guard makes repeated calls cheap and prevents a second set of objects from replacing
        // ones that screens may already be drawing.
        if (loaded) {
            return;
        }

        // These two are created in the same pass as everything else, so they are not available
        // before load() is called.
        bgLoading = new Texture(Gdx.files.internal("images/loading.jpg"));
        loadingWheel = new Texture(Gdx.files.internal("images/loadingWheel.png"));

        // Ten background textures, numbered 1 to 10, each read from its own .jpg file.
        bg1 = new Texture(Gdx.files.internal("images/backgrounds/bg1.jpg"));
        bg2 = new Texture(Gdx.files.internal("images/backgrounds/bg2.jpg"));
        bg3 = new Texture(Gdx.files.internal("images/backgrounds/bg3.jpg"));
        bg4 = new Texture(Gdx.files.internal("images/backgrounds/bg4.jpg"));
        bg5 = new Texture(Gdx.files.internal("images/backgrounds/bg5.jpg"));
        bg6 = new Texture(Gdx.files.internal("images/backgrounds/bg6.jpg"));
        bg7 = new Texture(Gdx.files.internal("images/backgrounds/bg7.jpg"));
        bg8 = new Texture(Gdx.files.internal("images/backgrounds/bg8.jpg"));
        bg9 = new Texture(Gdx.files.internal("images/backgrounds/bg9.jpg"));
        bg10 = new Texture(Gdx.files.internal("images/backgrounds/bg10.jpg"));
        logo = new Texture(Gdx.files.internal("images/logo.png"));
        tutorial = new Texture(Gdx.files.internal("images/tutorial.png"));

        // This constructor of TextureAtlas resolves its path as an internal file, so these paths
        // need no Gdx.files wrapper.
        achievement = new TextureAtlas("images/achievement.atlas");
        avatar = new TextureAtlas("images/avatar.atlas");
        // The field name and the atlas file name differ here: the field is backcard but the file
        // read is backcardnew.atlas.
        backcard = new TextureAtlas("images/backcardnew.atlas");
        card = new TextureAtlas("images/card.atlas");
        common = new TextureAtlas("images/common.atlas");
        dailyreward = new TextureAtlas("images/dailyreward.atlas");
        diamondShop = new TextureAtlas("images/diamond_shop.atlas");
        onlinereward = new TextureAtlas("images/onlinereward.atlas");
        emoji = new TextureAtlas("images/emoji.atlas");
        emojicontainer = new TextureAtlas("images/emojicontainer.atlas");
        frame = new TextureAtlas("images/frame.atlas");
        home = new TextureAtlas("images/home.atlas");
        leaderboard = new TextureAtlas("images/leaderboard.atlas");
        luckyspinner = new TextureAtlas("images/luckyspinner.atlas");
        moregame = new TextureAtlas("images/moregame.atlas");
        noads = new TextureAtlas("images/noads.atlas");
        play = new TextureAtlas("images/play.atlas");
        selecttable = new TextureAtlas("images/selecttable.atlas");
        setting = new TextureAtlas("images/setting.atlas");
        shop = new TextureAtlas("images/shop.atlas");
        suit = new TextureAtlas("images/suit.atlas");
        user = new TextureAtlas("images/user.atlas");

        font = new BitmapFont(Gdx.files.internal("fonts/fontOutline.fnt"));
        // getRegion() returns the region of the font's first page, so only that page's texture
        // gets linear filtering; linear filtering smooths the glyphs when text is drawn scaled
        // instead of leaving hard pixel edges.
        Texture texture = font.getRegion().getTexture();
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // A Skin built from a JSON file also looks for an atlas with the same base name next to
        // it, here uiskin.atlas, before it resolves the JSON's drawables.
        skin = new Skin(Gdx.files.internal("fonts/uiskin.json"));

        // Each effect comes from Util.getParticleFromInternal, given the .p file path and, as the
        // second argument, the same particles directory that holds every .p file.
        flickerBoomEffect = Util.getParticleFromInternal("particles/flickerBoom.p", "particles");
        flickerEffect = Util.getParticleFromInternal("particles/flicker.p", "particles");
        victoryEffect = Util.getParticleFromInternal("particles/victory.p", "particles");
        defeatEffect = Util.getParticleFromInternal("particles/defeat.p", "particles");
        claimRewardEffect = Util.getParticleFromInternal("particles/claimreward.p", "particles");
        fireworkEffect = Util.getParticleFromInternal("particles/firework.p", "particles");
        winnerFireworksEffect = Util.getParticleFromInternal("particles/winnerFireworks.p", "particles");
        sunshineEffect = Util.getParticleFromInternal("particles/sunshine.p", "particles");
        newbiePackEffect = Util.getParticleFromInternal("particles/newbie_pack.p", "particles");
        btnDiamondShopEffect = Util.getParticleFromInternal("particles/btn_diamond_shop.p", "particles");

        // Every sound effect below appends this suffix to a shared base name, so the .wav set is
        // loaded when PlatformManager reports the iOS launcher and the .ogg set otherwise; both
        // sets must exist with matching names.
        String extension = PlatformManager.isIOSLauncher() ? ".wav" : ".ogg";

        backgroundSound = Gdx.audio.newMusic(Gdx.files.internal("sounds/backgroundnew.mp3"));
        cardDealSound = Gdx.audio.newSound(Gdx.files.internal("sounds/carddeal" + extension));
        tingSound = Gdx.audio.newSound(Gdx.files.internal("sounds/ting" + extension));
        completeBidSound = Gdx.audio.newSound(Gdx.files.internal("sounds/completebid" + extension));
        failBidSound = Gdx.audio.newSound(Gdx.files.internal("sounds/failbid" + extension));
        cardReDrawSound = Gdx.audio.newSound(Gdx.files.internal("sounds/cardredraw" + extension));
        cardFlipSound = Gdx.audio.newSound(Gdx.files.internal("sounds/cardflipnew" + extension));
        cardPlacedSound = Gdx.audio.newSound(Gdx.files.internal("sounds/cardplacednew" + extension));
        victorySound = Gdx.audio.newSound(Gdx.files.internal("sounds/victorynew" + extension));
        winnerSound = Gdx.audio.newSound(Gdx.files.internal("sounds/winnernew" + extension));
        defeatSound = Gdx.audio.newSound(Gdx.files.internal("sounds/defeatnew" + extension));
        clickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/clicknew" + extension));
        wrongSound = Gdx.audio.newSound(Gdx.files.internal("sounds/wrongnew" + extension));
        notifySound = Gdx.audio.newSound(Gdx.files.internal("sounds/notifynew" + extension));
        starSound = Gdx.audio.newSound(Gdx.files.internal("sounds/starnew" + extension));
        spinRotationSound = Gdx.audio.newSound(Gdx.files.internal("sounds/spinrotationnew" + extension));
        walletChangeSound = Gdx.audio.newSound(Gdx.files.internal("sounds/walletchangenew" + extension));
        openRewardSound = Gdx.audio.newSound(Gdx.files.internal("sounds/openrewardnew" + extension));
        dailyRewardSound = Gdx.audio.newSound(Gdx.files.internal("sounds/dailyrewardnew" + extension));

        // Reached only after every asset above was created without throwing.
        loaded = true;
    }
}

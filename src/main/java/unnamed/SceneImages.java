/*
 * Loads and frees the shared images and sprites for one numbered scene at a time, writing them
 * straight into static fields of GameScreen2, MahjongGame and GameMenu. Each case sets the fields
 * it no longer needs to null and fills the ones it needs through ensureImage or ensureSprite.
 * Those helpers only create a resource when the field is still null, so a field that already holds
 * one is kept rather than reloaded. Every sprite field cleared here is released first, while
 * images are simply dropped, and each call ends with System.gc.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class SceneImages {
    /**
     * Because the fields are static, anything an earlier call loaded stays held until some case
     * sets it to null. Cases 0, 13, 20 and 29 clear nothing and only add. A scene number with no
     * case changes no field but still reaches the System.gc call below.
     */
    public static void loadScene(int scene) {
        switch (scene) {
            // Only fills floorImage; whatever earlier scenes loaded remains referenced.
            case 0:
                GameScreen2.floorImage = ensureImage(GameScreen2.floorImage, "/menu/title.png");
                break;
            // Drops floorImage from case 0, then loads images[2] and the eight-field menu set
            // (images[6] through arrowIcon). Cases 3, 5 and 7 reload this same set, and cases 2, 6
            // and 10 null all eight.
            case 1:
                GameScreen2.floorImage = null;
                GameScreen2.images[2] = ensureImage(GameScreen2.images[2], "/menu/back1.png");
                GameScreen2.images[6] = ensureImage(GameScreen2.images[6], "/menu/textBack1.png");
                GameScreen2.arrowImage = ensureImage(GameScreen2.arrowImage, "/menu/mainmenuw.png");
                GameScreen2.bigBanImage = ensureImage(GameScreen2.bigBanImage, "/menu/bigban.png");
                GameScreen2.coinImage = ensureImage(GameScreen2.coinImage, "/menu/menuw.png");
                GameScreen2.cursorImage = ensureImage(GameScreen2.cursorImage, "/menu/yel.png");
                GameScreen2.iconO = ensureImage(GameScreen2.iconO, "/menu/locked.png");
                GameScreen2.arrowImage2 = ensureImage(GameScreen2.arrowImage2, "/play/jiantou2.png");
                GameScreen2.arrowIcon = ensureImage(GameScreen2.arrowIcon, "/menu/bigarrow.png");
                break;
            // Clears the full menu set before loading cardBackImage, attrIcon, frameImage and
            // goldImage, so peak use never holds both groups.
            case 2:
                GameScreen2.images[6] = null;
                GameScreen2.arrowImage = null;
                GameScreen2.bigBanImage = null;
                GameScreen2.coinImage = null;
                GameScreen2.cursorImage = null;
                GameScreen2.iconO = null;
                GameScreen2.arrowImage2 = null;
                GameScreen2.arrowIcon = null;
                GameScreen2.cardBackImage = ensureImage(GameScreen2.cardBackImage, "/menu/firstname.png");
                GameScreen2.attrIcon = ensureImage(GameScreen2.attrIcon, "/menu/midname.png");
                GameScreen2.frameImage = ensureImage(GameScreen2.frameImage, "/menu/lastname.png");
                GameScreen2.goldImage = ensureImage(GameScreen2.goldImage, "/menu/head.png");
                break;
            // Undoes case 2 field for field, then rebuilds the eight menu fields that case 2
            // cleared.
            case 3:
                GameScreen2.cardBackImage = null;
                GameScreen2.attrIcon = null;
                GameScreen2.frameImage = null;
                GameScreen2.goldImage = null;
                GameScreen2.images[6] = ensureImage(GameScreen2.images[6], "/menu/textBack1.png");
                GameScreen2.arrowImage = ensureImage(GameScreen2.arrowImage, "/menu/mainmenuw.png");
                GameScreen2.bigBanImage = ensureImage(GameScreen2.bigBanImage, "/menu/bigban.png");
                GameScreen2.coinImage = ensureImage(GameScreen2.coinImage, "/menu/menuw.png");
                GameScreen2.cursorImage = ensureImage(GameScreen2.cursorImage, "/menu/yel.png");
                GameScreen2.iconO = ensureImage(GameScreen2.iconO, "/menu/locked.png");
                GameScreen2.arrowImage2 = ensureImage(GameScreen2.arrowImage2, "/play/jiantou2.png");
                GameScreen2.arrowIcon = ensureImage(GameScreen2.arrowIcon, "/menu/bigarrow.png");
                break;
            // Clears only six of the eight menu fields. arrowImage2 and arrowIcon stay loaded
            // while these shop fields, attrIcon, countImage and cursorSprite are filled.
            case 4:
                GameScreen2.images[6] = null;
                GameScreen2.arrowImage = null;
                GameScreen2.bigBanImage = null;
                GameScreen2.coinImage = null;
                GameScreen2.cursorImage = null;
                GameScreen2.iconO = null;
                GameScreen2.gemImage = ensureImage(GameScreen2.gemImage, "/shop/ocshop.png");
                GameScreen2.iconA = ensureImage(GameScreen2.iconA, "/shop/shoplet.png");
                GameScreen2.baiHuBadge = ensureImage(GameScreen2.baiHuBadge, "/shop/kamishop.png");
                GameScreen2.baiHuImage = ensureImage(GameScreen2.baiHuImage, "/icon1.png");
                GameScreen2.moneyImage = ensureImage(GameScreen2.moneyImage, "/shop/money.png");
                GameScreen2.countImage = ensureImage(GameScreen2.countImage, "/menu/numy.png");
                GameScreen2.attrIcon = ensureImage(GameScreen2.attrIcon, "/menu/midname.png");
                GameScreen2.cursorSprite = ensureSprite(GameScreen2.cursorSprite, "bao");
                break;
            // Undoes case 4: nulls the seven images it loaded and releases cursorSprite before
            // nulling it. If arrowImage2 and arrowIcon were kept through case 4, ensureImage hands
            // them back below without reading their files again.
            case 5:
                GameScreen2.gemImage = null;
                GameScreen2.iconA = null;
                GameScreen2.baiHuBadge = null;
                GameScreen2.baiHuImage = null;
                GameScreen2.moneyImage = null;
                GameScreen2.countImage = null;
                GameScreen2.attrIcon = null;
                if (GameScreen2.cursorSprite != null) {
                    GameScreen2.cursorSprite.release();
                    GameScreen2.cursorSprite = null;
                }
                GameScreen2.images[6] = ensureImage(GameScreen2.images[6], "/menu/textBack1.png");
                GameScreen2.arrowImage = ensureImage(GameScreen2.arrowImage, "/menu/mainmenuw.png");
                GameScreen2.bigBanImage = ensureImage(GameScreen2.bigBanImage, "/menu/bigban.png");
                GameScreen2.coinImage = ensureImage(GameScreen2.coinImage, "/menu/menuw.png");
                GameScreen2.cursorImage = ensureImage(GameScreen2.cursorImage, "/menu/yel.png");
                GameScreen2.iconO = ensureImage(GameScreen2.iconO, "/menu/locked.png");
                GameScreen2.arrowImage2 = ensureImage(GameScreen2.arrowImage2, "/play/jiantou2.png");
                GameScreen2.arrowIcon = ensureImage(GameScreen2.arrowIcon, "/menu/bigarrow.png");
                break;
            // Clears the eight menu fields and loads eleven images plus cursorSprite. Case 13
            // loads these same eleven plus images[2], and cases 7 and 8 null all eleven.
            case 6:
                GameScreen2.images[6] = null;
                GameScreen2.arrowImage = null;
                GameScreen2.bigBanImage = null;
                GameScreen2.coinImage = null;
                GameScreen2.cursorImage = null;
                GameScreen2.iconO = null;
                GameScreen2.arrowImage2 = null;
                GameScreen2.arrowIcon = null;
                GameScreen2.backgroundImage = ensureImage(GameScreen2.backgroundImage, "/menu/userinfo.png");
                GameScreen2.cardBackImage = ensureImage(GameScreen2.cardBackImage, "/menu/firstname.png");
                GameScreen2.attrIcon = ensureImage(GameScreen2.attrIcon, "/menu/midname.png");
                GameScreen2.frameImage = ensureImage(GameScreen2.frameImage, "/menu/lastname.png");
                GameScreen2.goldImage = ensureImage(GameScreen2.goldImage, "/menu/head.png");
                GameScreen2.barImage = ensureImage(GameScreen2.barImage, "/menu/expy.png");
                GameScreen2.barFill = ensureImage(GameScreen2.barFill, "/menu/expo.png");
                GameScreen2.digitImage = ensureImage(GameScreen2.digitImage, "/menu/num100.png");
                GameScreen2.countImage = ensureImage(GameScreen2.countImage, "/menu/numy.png");
                GameScreen2.bannerImage2 = ensureImage(GameScreen2.bannerImage2, "/menu/infolet.png");
                GameScreen2.cloudImage = ensureImage(GameScreen2.cloudImage, "/menu/numg.png");
                GameScreen2.cursorSprite = ensureSprite(GameScreen2.cursorSprite, "bao");
                break;
            // Case 8 frees the same user-info set as this case but also releases cursorSprite only
            // here. Leaving through case 8 keeps the sprite alive.
            case 7:
                GameScreen2.backgroundImage = null;
                GameScreen2.cardBackImage = null;
                GameScreen2.attrIcon = null;
                GameScreen2.frameImage = null;
                GameScreen2.goldImage = null;
                GameScreen2.barImage = null;
                GameScreen2.barFill = null;
                GameScreen2.digitImage = null;
                GameScreen2.countImage = null;
                GameScreen2.bannerImage2 = null;
                GameScreen2.cloudImage = null;
                if (GameScreen2.cursorSprite != null) {
                    GameScreen2.cursorSprite.release();
                    GameScreen2.cursorSprite = null;
                }
                GameScreen2.images[6] = ensureImage(GameScreen2.images[6], "/menu/textBack1.png");
                GameScreen2.arrowImage = ensureImage(GameScreen2.arrowImage, "/menu/mainmenuw.png");
                GameScreen2.bigBanImage = ensureImage(GameScreen2.bigBanImage, "/menu/bigban.png");
                GameScreen2.coinImage = ensureImage(GameScreen2.coinImage, "/menu/menuw.png");
                GameScreen2.cursorImage = ensureImage(GameScreen2.cursorImage, "/menu/yel.png");
                GameScreen2.iconO = ensureImage(GameScreen2.iconO, "/menu/locked.png");
                GameScreen2.arrowImage2 = ensureImage(GameScreen2.arrowImage2, "/play/jiantou2.png");
                GameScreen2.arrowIcon = ensureImage(GameScreen2.arrowIcon, "/menu/bigarrow.png");
                break;
            // Unlike case 4, this clears none of the menu fields and loads arrowIcon itself.
            // attrIcon and countImage are nulled above and requested again below, so ensureImage
            // sees null and both are read from their files a second time.
            case 8:
                GameScreen2.backgroundImage = null;
                GameScreen2.cardBackImage = null;
                GameScreen2.attrIcon = null;
                GameScreen2.frameImage = null;
                GameScreen2.goldImage = null;
                GameScreen2.barImage = null;
                GameScreen2.barFill = null;
                GameScreen2.digitImage = null;
                GameScreen2.countImage = null;
                GameScreen2.bannerImage2 = null;
                GameScreen2.cloudImage = null;
                GameScreen2.gemImage = ensureImage(GameScreen2.gemImage, "/shop/ocshop.png");
                GameScreen2.iconA = ensureImage(GameScreen2.iconA, "/shop/shoplet.png");
                GameScreen2.baiHuBadge = ensureImage(GameScreen2.baiHuBadge, "/shop/kamishop.png");
                GameScreen2.baiHuImage = ensureImage(GameScreen2.baiHuImage, "/icon1.png");
                GameScreen2.arrowIcon = ensureImage(GameScreen2.arrowIcon, "/menu/bigarrow.png");
                GameScreen2.moneyImage = ensureImage(GameScreen2.moneyImage, "/shop/money.png");
                GameScreen2.countImage = ensureImage(GameScreen2.countImage, "/menu/numy.png");
                GameScreen2.attrIcon = ensureImage(GameScreen2.attrIcon, "/menu/midname.png");
                break;
            // Clears the eight menu fields and loads only baiHuImage; case 5 is the only case here
            // that nulls that field.
            case 10:
                GameScreen2.images[6] = null;
                GameScreen2.arrowImage = null;
                GameScreen2.bigBanImage = null;
                GameScreen2.coinImage = null;
                GameScreen2.cursorImage = null;
                GameScreen2.iconO = null;
                GameScreen2.arrowImage2 = null;
                GameScreen2.arrowIcon = null;
                GameScreen2.baiHuImage = ensureImage(GameScreen2.baiHuImage, "/icon1.png");
                break;
            // Nulls nothing, so whatever the previous scene still held stays in memory alongside
            // this set, cursorSprite and images[2].
            case 13:
                GameScreen2.backgroundImage = ensureImage(GameScreen2.backgroundImage, "/menu/userinfo.png");
                GameScreen2.cardBackImage = ensureImage(GameScreen2.cardBackImage, "/menu/firstname.png");
                GameScreen2.attrIcon = ensureImage(GameScreen2.attrIcon, "/menu/midname.png");
                GameScreen2.frameImage = ensureImage(GameScreen2.frameImage, "/menu/lastname.png");
                GameScreen2.goldImage = ensureImage(GameScreen2.goldImage, "/menu/head.png");
                GameScreen2.barImage = ensureImage(GameScreen2.barImage, "/menu/expy.png");
                GameScreen2.barFill = ensureImage(GameScreen2.barFill, "/menu/expo.png");
                GameScreen2.digitImage = ensureImage(GameScreen2.digitImage, "/menu/num100.png");
                GameScreen2.countImage = ensureImage(GameScreen2.countImage, "/menu/numy.png");
                GameScreen2.bannerImage2 = ensureImage(GameScreen2.bannerImage2, "/menu/infolet.png");
                GameScreen2.cloudImage = ensureImage(GameScreen2.cloudImage, "/menu/numg.png");
                GameScreen2.cursorSprite = ensureSprite(GameScreen2.cursorSprite, "bao");
                GameScreen2.images[2] = ensureImage(GameScreen2.images[2], "/menu/back1.png");
                break;
            // Adds MahjongGame strip images, GameMenu.arrowImage and the sprites needed before
            // play, without clearing any menu resources.
            case 20:
                MahjongGame.infoBandImage = ensureImage(MahjongGame.infoBandImage, "/play/infoband.png");
                MahjongGame.rankNumImage = ensureImage(MahjongGame.rankNumImage, "/play/duannum.png");
                MahjongGame.rankImage = ensureImage(MahjongGame.rankImage, "/play/duanji.png");
                MahjongGame.moneyNumImage = ensureImage(MahjongGame.moneyNumImage, "/play/moneynum.png");
                // The in-game menu's help arrows; GameMenu.loadImages leaves them to this scene.
                GameMenu.arrowImage = ensureImage(GameMenu.arrowImage, "/menu/bigarrow.png");
                MahjongGame.openingEffect = ensureSprite(MahjongGame.openingEffect, "opening");
                // Fills indices 0 to 2; each null slot gets its own Sprite built from the same
                // oppinfo name, and a filled slot is kept.
                for (int i = 0; i < 3; i++) {
                    MahjongGame.oppInfoSprites[i] = ensureSprite(MahjongGame.oppInfoSprites[i], "oppinfo");
                }
                break;
            // Releases openingEffect from case 20 (case 27 builds it again), then loads the table
            // images and the effect sprites.
            case 21:
                if (MahjongGame.openingEffect != null) {
                    MahjongGame.openingEffect.release();
                    MahjongGame.openingEffect = null;
                }
                MahjongGame.arrowImage = ensureImage(MahjongGame.arrowImage, "/play/jiantou2.png");
                MahjongGame.mahjongWordImage = ensureImage(MahjongGame.mahjongWordImage, "/play/mjword.png");
                MahjongGame.mahjongBandImage = ensureImage(MahjongGame.mahjongBandImage, "/play/mjband11.png");
                MahjongGame.wxImage = ensureImage(MahjongGame.wxImage, "/play/mjWX.png");
                MahjongGame.zanpaiImage = ensureImage(MahjongGame.zanpaiImage, "/play/zanpai.png");
                MahjongGame.zanpaiNumImage = ensureImage(MahjongGame.zanpaiNumImage, "/play/zanpainum.png");
                MahjongGame.dnxbInfoImage = ensureImage(MahjongGame.dnxbInfoImage, "/play/dnxbinfo.png");
                MahjongGame.yellowImage = ensureImage(MahjongGame.yellowImage, "/play/yellow.png");
                MahjongGame.whiteTile1Image = ensureImage(MahjongGame.whiteTile1Image, "/play/white1.png");
                MahjongGame.whiteTile2Image = ensureImage(MahjongGame.whiteTile2Image, "/play/white2.png");
                MahjongGame.blackTile1Image = ensureImage(MahjongGame.blackTile1Image, "/play/black1.png");
                MahjongGame.blackTile2Image = ensureImage(MahjongGame.blackTile2Image, "/play/black2.png");
                MahjongGame.blackImage = ensureImage(MahjongGame.blackImage, "/play/black.png");
                MahjongGame.dealerImage = ensureImage(MahjongGame.dealerImage, "/play/zhuang.png");
                MahjongGame.shadowImage = ensureImage(MahjongGame.shadowImage, "/play/shadow.png");
                MahjongGame.blueTile1Image = ensureImage(MahjongGame.blueTile1Image, "/play/blue1.png");
                MahjongGame.blueTile2Image = ensureImage(MahjongGame.blueTile2Image, "/play/blue2.png");
                MahjongGame.tingBandImage = ensureImage(MahjongGame.tingBandImage, "/play/tingband.png");
                MahjongGame.tingLetImage = ensureImage(MahjongGame.tingLetImage, "/play/tinglet.png");
                MahjongGame.chipengShadowImage = ensureImage(MahjongGame.chipengShadowImage, "/play/chipengsh.png");
                MahjongGame.tingBigImage = ensureImage(MahjongGame.tingBigImage, "/play/tingbig.png");
                MahjongGame.moneyNumRedImage = ensureImage(MahjongGame.moneyNumRedImage, "/play/moneynumred.png");
                MahjongGame.zanpaiNumRedImage = ensureImage(MahjongGame.zanpaiNumRedImage, "/play/zanpainumred.png");
                MahjongGame.zanpaiWordImage = ensureImage(MahjongGame.zanpaiWordImage, "/play/zanpaiword.png");
                MahjongGame.chituImage = ensureImage(MahjongGame.chituImage, "/play/chitu.png");
                MahjongGame.nineNineImage = ensureImage(MahjongGame.nineNineImage, "/play/ninenine.png");
                MahjongGame.nineNineWImage = ensureImage(MahjongGame.nineNineWImage, "/play/nineninew.png");
                MahjongGame.justBandImage = ensureImage(MahjongGame.justBandImage, "/play/justband.png");
                MahjongGame.menuLetImage = ensureImage(MahjongGame.menuLetImage, "/play/menulet.png");
                MahjongGame.icon1Image = ensureImage(MahjongGame.icon1Image, "/icon1.png");
                MahjongGame.numLetImage = ensureImage(MahjongGame.numLetImage, "/play/numlet.png");
                // Already requested in case 20, so ensureImage normally returns the existing image
                // here; case 22 nulls it again.
                GameMenu.arrowImage = ensureImage(GameMenu.arrowImage, "/menu/bigarrow.png");
                MahjongGame.mirrorEffect = ensureSprite(MahjongGame.mirrorEffect, "mirror");
                MahjongGame.chipengWordsEffect = ensureSprite(MahjongGame.chipengWordsEffect, "chipengwords");
                // Six chipeng sprites and four lizhi sprites, one instance per slot; case 24
                // releases and nulls the six chipeng slots.
                for (int i = 0; i < 6; i++) {
                    MahjongGame.chipengEffects[i] = ensureSprite(MahjongGame.chipengEffects[i], "chipeng");
                }
                for (int i = 0; i < 4; i++) {
                    MahjongGame.lizhiEffects[i] = ensureSprite(MahjongGame.lizhiEffects[i], "lizhi");
                }
                break;
            // Drops icon1Image and GameMenu.arrowImage and builds leiLeft and leiRight as two
            // separate Sprite instances. If only one of them is null, only that one is rebuilt.
            case 22:
                MahjongGame.icon1Image = null;
                GameMenu.arrowImage = null;
                MahjongGame.leiLeft = ensureSprite(MahjongGame.leiLeft, "lei");
                MahjongGame.leiRight = ensureSprite(MahjongGame.leiRight, "lei");
                break;
            // Releases both lei sprites, mirrorEffect, chipengWordsEffect and the chipeng slots,
            // and drops most table images before loading the account images. numLetImage is nulled
            // and then requested again below, so it is reread from its file. icon1Image, dropped
            // in case 22, returns here.
            case 24:
                if (MahjongGame.leiLeft != null) {
                    MahjongGame.leiLeft.release();
                    MahjongGame.leiLeft = null;
                }
                if (MahjongGame.leiRight != null) {
                    MahjongGame.leiRight.release();
                    MahjongGame.leiRight = null;
                }
                MahjongGame.arrowImage = null;
                MahjongGame.whiteTile1Image = null;
                MahjongGame.whiteTile2Image = null;
                MahjongGame.blackTile1Image = null;
                MahjongGame.blackTile2Image = null;
                MahjongGame.blackImage = null;
                MahjongGame.blueTile1Image = null;
                MahjongGame.blueTile2Image = null;
                MahjongGame.tingBandImage = null;
                MahjongGame.tingLetImage = null;
                MahjongGame.chipengShadowImage = null;
                MahjongGame.tingBigImage = null;
                MahjongGame.chituImage = null;
                MahjongGame.nineNineImage = null;
                MahjongGame.nineNineWImage = null;
                MahjongGame.justBandImage = null;
                MahjongGame.numLetImage = null;
                if (MahjongGame.mirrorEffect != null) {
                    MahjongGame.mirrorEffect.release();
                    MahjongGame.mirrorEffect = null;
                }
                if (MahjongGame.chipengWordsEffect != null) {
                    MahjongGame.chipengWordsEffect.release();
                    MahjongGame.chipengWordsEffect = null;
                }
                // Checks each slot, so slots that hold no sprite are skipped instead of having
                // release called on null.
                for (int i = 0; i < 6; i++) {
                    if (MahjongGame.chipengEffects[i] != null) {
                        MahjongGame.chipengEffects[i].release();
                        MahjongGame.chipengEffects[i] = null;
                    }
                }
                MahjongGame.anumImage = ensureImage(MahjongGame.anumImage, "/account/anum.png");
                MahjongGame.anumxImage = ensureImage(MahjongGame.anumxImage, "/account/anumx.png");
                MahjongGame.biaoliImage = ensureImage(MahjongGame.biaoliImage, "/account/biaoli.png");
                MahjongGame.dpwImage = ensureImage(MahjongGame.dpwImage, "/account/dpw.png");
                MahjongGame.fanwImage = ensureImage(MahjongGame.fanwImage, "/account/fanw.png");
                MahjongGame.goldsImage = ensureImage(MahjongGame.goldsImage, "/account/golds.png");
                MahjongGame.redsImage = ensureImage(MahjongGame.redsImage, "/account/reds.png");
                MahjongGame.zhimowImage = ensureImage(MahjongGame.zhimowImage, "/account/zhimow.png");
                MahjongGame.amanImage = ensureImage(MahjongGame.amanImage, "/account/aman.png");
                MahjongGame.num100Image = ensureImage(MahjongGame.num100Image, "/menu/num100.png");
                MahjongGame.icon1Image = ensureImage(MahjongGame.icon1Image, "/icon1.png");
                MahjongGame.numLetImage = ensureImage(MahjongGame.numLetImage, "/play/numlet.png");
                break;
            // Drops the account images and gameOverImage and rebuilds openingEffect, which case 21
            // released. levelImage and justBandImage from case 29 are left set.
            case 27:
                MahjongGame.anumImage = null;
                MahjongGame.anumxImage = null;
                MahjongGame.biaoliImage = null;
                MahjongGame.dpwImage = null;
                MahjongGame.fanwImage = null;
                MahjongGame.goldsImage = null;
                MahjongGame.redsImage = null;
                MahjongGame.zhimowImage = null;
                MahjongGame.amanImage = null;
                MahjongGame.num100Image = null;
                MahjongGame.gameOverImage = null;
                MahjongGame.openingEffect = ensureSprite(MahjongGame.openingEffect, "opening");
                break;
            // Restores justBandImage, which case 24 nulled, and adds levelImage and gameOverImage;
            // case 27 drops gameOverImage again.
            case 29:
                MahjongGame.justBandImage = ensureImage(MahjongGame.justBandImage, "/play/justband.png");
                MahjongGame.levelImage = ensureImage(MahjongGame.levelImage, "/play/levelth.png");
                MahjongGame.gameOverImage = ensureImage(MahjongGame.gameOverImage, "/play/gameover.png");
                break;
            // Only drops GameMenu.arrowImage, which cases 20 and 21 request.
            case 30:
                GameMenu.arrowImage = null;
                break;
        }

        // Reached on every call, unmatched scene numbers included. This gives the VM a chance to
        // reclaim the images and sprites whose fields were nulled above before the next scene
        // loads more.
        System.gc();
    }

    /**
     * Returns a non-null image unchanged, so each caller writes the result back into the same
     * field. Only a null field triggers GraphicsUtil.loadImage on the path, and whatever that call
     * returns is what the field then holds.
     */
    public static Image ensureImage(Image image, String path) {
        if (image == null) {
            return GraphicsUtil.loadImage(path);
        }
        return image;
    }

    /**
     * Builds a new Sprite from name only when the field is null and never replaces an existing
     * one. A fresh instance therefore needs the field released and nulled first, as cases 5, 7, 21
     * and 24 do.
     */
    private static Sprite ensureSprite(Sprite sprite, String name) {
        if (sprite == null) {
            return new Sprite(name);
        }
        return sprite;
    }
}

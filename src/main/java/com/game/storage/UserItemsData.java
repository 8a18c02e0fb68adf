package com.game.storage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each cosmetic category pairs an owned list with an equipped id. Lists start owning the default
 * that is equipped ("1", or "bg1" for backgrounds).
 */
public class UserItemsData {
    //user characters
    public List<String> avatars = new ArrayList<>(Arrays.asList("1"));
    public String avatarEquipped = "1";

    //user frame
    public List<String> frames =  new ArrayList<>(Arrays.asList("1"));
    public String frameEquipped = "1";

    //user card back
    public List<String> backCards = new ArrayList<>(Arrays.asList("1"));
    public String backCardEquipped = "1";

    //user card front
    public List<String> frontCards = new ArrayList<>(Arrays.asList("1"));
    public String frontCardEquipped = "1";

    //user suit
    public List<String> suits = new ArrayList<>(Arrays.asList("1"));
    public String suitEquipped = "1";

    //user trump color
    public List<String> trumpColors = new ArrayList<>(Arrays.asList("1"));
    public String trumpColorEquipped = "1";

    //user table
    public List<String> tables = new ArrayList<>(Arrays.asList("1"));
    public String tableEquipped = "1";

    //user background
    public List<String> backgrounds = new ArrayList<>(Arrays.asList("bg1"));
    public String backgroundEquipped = "bg1";
    /**
     * Counter raised by updateBackgroundProgress, starting at zero.
     */
    public Integer backgroundProgress = 0;


    // item undo
    public Integer itemUndo = 1;
    // item eye
    public Integer itemEye = 1;
    // item hint
    public Integer itemHint = 1;

    //------ Avatar
    public void addNewAvatar( String avatar) {
        //Check if items was exited, then it can not be added into items
        if( !this.avatars.contains(avatar)) {
            // A new item is also equipped at once. Adding an id already owned changes nothing and
            // skips the save.
            this.avatars.add(avatar);
            this.avatarEquipped = avatar;

            //update to file
            saveToFile();
        }
    }
    public void equipAvatar( String avatar) {
        //No need to check if there was charged character or not?
        this.avatarEquipped = avatar;

        //update to file
        saveToFile();
    }

    //------ Frame
    public void addNewFrame( String frame) {
        //Check if items was exited, then it can not be added into items
        if( !this.frames.contains(frame)) {
            this.frames.add(frame);
            this.frameEquipped = frame;

            //update to file
            saveToFile();
        }
    }
    public void equipFrame( String frame) {
        //if contain in list
        if( this.frames.contains(frame)) {
            this.frameEquipped = frame;


            //update to file
            saveToFile();
        }
    }

    //------ Card back
    public void addNewBackCard( String backCardItem) {
        //Check if items was exited, then it can not be added into items
        if( !this.backCards.contains(backCardItem)) {
            this.backCards.add(backCardItem);
            this.backCardEquipped = backCardItem;

            //update to file
            saveToFile();
        }
    }
    public void equipBackCard( String backCardItem) {
        //if contain in list
        if( this.backCards.contains(backCardItem)) {
            this.backCardEquipped = backCardItem;
            //update to file
            saveToFile();
        }
    }

    //------ Card front
    public void addNewFrontCard( String frontCardItem) {
        //Check if items was exited, then it can not be added into items
        if( !this.frontCards.contains(frontCardItem)) {
            this.frontCards.add(frontCardItem);
            this.frontCardEquipped = frontCardItem;

            //update to file
            saveToFile();
        }
    }
    public void equipFrontCard( String frontCardItem) {
        //if contain in list
        if( this.frontCards.contains(frontCardItem)) {
            this.frontCardEquipped = frontCardItem;
            //update to file
            saveToFile();
        }
    }

    //------ Suit
    public void addNewSuit( String suitItem) {
        //Check if items was exited, then it can not be added into items
        if( !this.suits.contains(suitItem)) {
            this.suits.add(suitItem);
            this.suitEquipped = suitItem;

            //update to file
            saveToFile();
        }
    }
    public void equipSuit( String suitItem) {
        //if contain in list
        if( this.suits.contains(suitItem)) {
            this.suitEquipped = suitItem;
            //update to file
            saveToFile();
        }
    }

    //------ Trump color
    public void addNewTrumpColor( String trumpColorItem) {
        //Check if items was exited, then it can not be added into items
        if( !this.trumpColors.contains(trumpColorItem)) {
            this.trumpColors.add(trumpColorItem);
            this.trumpColorEquipped = trumpColorItem;

            //update to file
            saveToFile();
        }
    }
    public void equipTrumpColor( String trumpColorItem) {
        //if contain in list
        if( this.trumpColors.contains(trumpColorItem)) {
            this.trumpColorEquipped = trumpColorItem;
            //update to file
            saveToFile();
        }
    }

    //------ Table
    public void addNewTable( String tableItem) {
        //Check if items was exited, then it can not be added into items
        if( !this.tables.contains(tableItem)) {
            this.tables.add(tableItem);
            this.tableEquipped = tableItem;

            //update to file
            saveToFile();
        }
    }
    public void equipTable( String tableItem) {
        //if contain in list
        if( this.tables.contains(tableItem)) {
            this.tableEquipped = tableItem;
            //update to file
            saveToFile();
        }
    }
    //------ Background
    public void addNewBackground( String backgroundItem) {
        //Check if items was exited, then it can not be added into items
        if( !this.backgrounds.contains(backgroundItem)) {
            this.backgrounds.add(backgroundItem);
            this.backgroundEquipped = backgroundItem;

            //update to file
            saveToFile();
        }
    }
    public void equipBackground( String backgroundItem) {
        //if contain in list
        if( this.backgrounds.contains(backgroundItem)) {
            this.backgroundEquipped = backgroundItem;
            //update to file
            saveToFile();
        }
    }
    //------ Background progress
    public void updateBackgroundProgress() {
        // One step per call, saved each time.
        this.backgroundProgress ++;
        //update to file
        saveToFile();
    }

    //---------Custom items
    // add Item Undo
    public void addItemUndo( int amount) {
        // The amount is added as given, so a negative amount lowers the count.
        this.itemUndo += amount;
        this.saveToFile();
    }
    //use Item Undo
    public void useItemUndo() {
        this.itemUndo -= 1;
        this.saveToFile();
    }
    //---------Custom items
    // add Item Eye
    public void addItemEye( int amount) {
        this.itemEye += amount;
        this.saveToFile();
    }
    //use Item Eye
    public void useItemEye() {
        this.itemEye -= 1;
        this.saveToFile();
    }
    //---------Custom items
    // add Item Hint
    public void addItemHint( int amount) {
        this.itemHint += amount;
        this.saveToFile();
    }
    //use Item Hint
    public void useItemHint() {
        this.itemHint -= 1;
        this.saveToFile();
    }
    // add Item Base on what is requested
    public void addItem( String item,int amount) {
        // Names match case-sensitively against "EYE", "UNDO" and "HINT". Any other name, or null,
        // changes no count but the save still runs.
        if("EYE".equals(item)){
            this.itemEye += amount;
        } else if ("UNDO".equals(item)) {
            this.itemUndo += amount;
        } else if ("HINT".equals(item)) {
            this.itemHint += amount;
        }
        this.saveToFile();
    }
    //use Item Hint
    public void useItem() {
        // Consumes one hint, the same effect as useItemHint.
        this.itemHint -= 1;
        this.saveToFile();
    }
    // save to file
    public void saveToFile() {
        // Persists this object through GameData after every change above.
        GameData.saveData(this, UserItemsData.class);
    }

}

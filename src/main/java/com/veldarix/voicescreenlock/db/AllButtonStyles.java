/*
 * Holds one button-style record as three strings; DatabaseAdapter sets and reads only the name.
 */
package com.veldarix.voicescreenlock.db;

public class AllButtonStyles {

    /**
     * Package-private, so classes in this package can read these fields without the getters.
     */
    String buttonStyleID, buttonStyleName, buttonStylePath;

    public String getButtonStyleID() {
        return buttonStyleID;
    }

    public String getButtonStyleName() {
        return buttonStyleName;
    }

    public String getButtonStylePath() {
        return buttonStylePath;
    }

    public void setButtonStyleID(String buttonStyleID) {
        this.buttonStyleID = buttonStyleID;
    }

    public void setButtonStyleName(String buttonStyleName) {
        this.buttonStyleName = buttonStyleName;
    }

    public void setButtonStylePath(String buttonStylePath) {
        this.buttonStylePath = buttonStylePath;
    }
}

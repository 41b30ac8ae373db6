/*
 * Holds the display data for one menu entry: an int image, a title, a layout type and, optionally,
 * a menu type and a premium group type, all changeable through setters.
 */
package com.pribevex.stockscanner.model.bean;

import com.pribevex.stockscanner.enumpackage.MenuItemLayoutType;
import com.pribevex.stockscanner.enumpackage.MenuType;
import com.pribevex.stockscanner.utils.member.PremiumGroupType;

public class MenuBean {

    int image;
    String title;
    MenuItemLayoutType type;
    MenuType menuType;

    /**
     * This constructor leaves menuType null, so code that reads getMenuType on entries built this
     * way must handle null.
     */
    public MenuBean(int image, String title, MenuItemLayoutType type) {
        this.image = image;
        this.title = title;
        this.type = type;
    }

    public MenuBean(int image, String title, MenuItemLayoutType type, MenuType menuType) {
        this.image = image;
        this.title = title;
        this.type = type;
        this.menuType = menuType;
    }


    /**
     * No constructor sets pmpType, so it stays null until setPmpType is called.
     */
    PremiumGroupType pmpType = null;
    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MenuItemLayoutType getType() {
        return type;
    }

    public void setType(MenuItemLayoutType type) {
        this.type = type;
    }

    public PremiumGroupType getPmpType() {
        return pmpType;
    }

    public void setPmpType(PremiumGroupType pmpType) {
        this.pmpType = pmpType;
    }

    public MenuType getMenuType() {
        return menuType;
    }

    public void setMenuType(MenuType menuType) {
        this.menuType = menuType;
    }
}

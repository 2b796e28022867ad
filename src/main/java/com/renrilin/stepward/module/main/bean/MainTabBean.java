package com.renrilin.stepward.module.main.bean;

/** One tab of the main screen, as the tab data gives it. */
public class MainTabBean {
    private int id;
    private String title;
    private String iconSelected;
    private String iconUnSelect;
    private String bgImage;
    /** 1: the tabs stand out of the bar, 0: they do not. */
    private int aroundStyle;
    private int textColor;
    private boolean center;
    private boolean showRedPoint;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public String getIconUnSelect() {
        return iconUnSelect;
    }

    public String getBgImage() {
        return bgImage;
    }

    public int getAroundStyle() {
        return aroundStyle;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isCenter() {
        return center;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void clearRedPoint() {
        showRedPoint = false;
    }
}

/*
 * Models one group in the stat list: its group type, an optional header and, for open or close
 * signal groups, a list of child rows. getChildSize tells the list how many child rows the group
 * has, and hasHeader tells it whether to draw a header.
 */
package com.pribevex.stockscanner.model.bean;

import com.pribevex.stockscanner.model.imodel.GroupModel;

import java.util.List;

public class StatGroupBean {
    private GroupModel.GroupType groupType;
    private String header;

    private List<StatLayoutTypeBean> openCloseChildren;

    public GroupModel.GroupType getGroupType() {
        return groupType;
    }

    /**
     * Header and children stay null here, so hasHeader returns false and a signal group built this
     * way reports 0 children.
     */
    public StatGroupBean(GroupModel.GroupType groupType) {
        this.groupType = groupType;
    }

    //For Faster constructor
    public StatGroupBean(GroupModel.GroupType groupType, String header, List<StatLayoutTypeBean> openCloseChildren) {
        this.groupType = groupType;
        this.header = header;
        this.openCloseChildren = openCloseChildren;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public List<StatLayoutTypeBean> getOpenCloseChildren() {
        return openCloseChildren;
    }

    /**
     * Switching on a null groupType throws a NullPointerException. For OPEN_SIGNAL or
     * CLOSE_SIGNAL, a list of 3 gives 3 and a null list gives 0. Every other type reports exactly
     * 1, whatever the list holds.
     */
    public int getChildSize(){
        switch (groupType){

            case OPEN_SIGNAL:
            case CLOSE_SIGNAL:
                return openCloseChildren != null ? openCloseChildren.size() : 0 ;

            default:
                return 1 ;
        }
    }

    /**
     * Only null counts as no header, so an empty header string still returns true.
     */
    public boolean hasHeader(){
        return header != null;
    }

    @Override
    public String toString() {
        return "StatGroupBean{" +
                "groupType=" + groupType +
                '}';
    }
}

package com.zebra.mdna.enterprisehomescreen.icongrid;

import java.util.ArrayList;

import xf.ConstantsC;

/**
 * This class is responsible to handle the grouping section inside the Grid.
 * */
public class GroupData {

    public String title = "";
    public String role = "";
    public String groupId = "";
    public ArrayList<GridItem<?>> itemList = new ArrayList<>();

    /**
     * GroupData Constructor.
     *
     * @param title   Group title.
     * @param role    Role.
     * @param groupId GroupId.
     */
    public GroupData(String title, String role, String groupId) {
        this.title = title;
        this.role = role;
        this.groupId = groupId;
    }

    private Object execute(int selector
            , Object... args) {

        switch (selector % (0x164ebf11 ^ ConstantsC.seed())) {
            case 1:
                GridItem<?> item = (GridItem<?>) args[0];
                itemList.add(item);
                return null;

            case 2:
                return groupId;

            case 3:
                return itemList;

            case 4:
                return role;

            case 5:
                return title;

            case 6:
                groupId = (String) args[0];
                return null;

            case 7:
                itemList = (ArrayList<GridItem<?>>) args[0];
                return null;

            case 8:
                role = (String) args[0];
                return null;
        }
        return null;
    }

    public void addItem(GridItem<?> item) {
        execute(163012, item);
    }

    public String getGroupId() {
        return (String) execute(221405);
    }

    public ArrayList<GridItem<?>> getItemList() {
        return (ArrayList<GridItem<?>>) execute(55962);
    }

    public String getRole() {
        return (String) execute(226273);
    }

    public String getTitle() {
        return (String) execute(85160);
    }

    /**
     * Sets the group id.
     *
     * @param groupId String
     */
    public void setGroupId(String groupId) {
        execute(143553, groupId);
    }

    /**
     * Sets the list of grid items.
     *
     * @param itemList ArrayList of GridItem.
     */
    public void setItemList(ArrayList<GridItem<?>> itemList) {
        execute(206812, itemList);
    }

    /**
     * Sets the role for the grid group data.
     *
     * @param role Role
     */
    public void setRole(String role) {
        execute(75431, role);
    }

    public Object dispatch(int selector, Object... args) {
        return execute(selector, args);
    }
}

/*
 * Describes one mini-mart category: its own ID, the ID of the mart it belongs to, a name and a
 * description.
 */
package com.ixrotia.waterfall.model.request;

import java.io.Serializable;

public class MiniMarketCategorySingleRequest implements Serializable {
    private int id;
    private int martId;
    /**
     * Reached through getCategoryName and setCategoryName rather than name-based accessors.
     */
    private String name;
    private String description;

    public void setMiniMartId(int martId) {
        this.martId = martId;
    }
    public int getMiniMartId() {
        return martId;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    public void setCategoryName (String name){this.name=name;}

    public String getDescription(){return description;}
    public String getCategoryName(){return name;}

    public int getId() {
        return id;
    }
    public void setId(int id){this.id=id;}


}

/*
 * Holds one category read from the API: its id, display name, type and token. Only the name and
 * type can be read back; the id and token are set but have no getters here.
 */
package com.landerix.landy;

public class ItemCategory {

    private String categoryId;
    private String categoryName;
    private String type;
    private String token1;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setToken1(String token1) {
        this.token1 = token1;
    }
}

/*
 * An ORMLite-mapped holder for one raw List, persisted as a serialized blob through the test
 * field. The accessors only read and replace that reference.
 */
package com.pellevel.honeycomb.sqlite.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class ShopCategories {
    public ShopCategories() {

    }

    public ShopCategories(List test) {
        this.test = test;
    }

    public List getTest() {
        return test;
    }

    public void setTest(List test) {
        this.test = test;
    }

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    List test;

}

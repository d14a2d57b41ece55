/*
 * Wraps ORMLite operations on Category rows: inserting one or many, deleting a given list, and
 * reading either all rows or the rows matching both a category id and a name. The caller supplies
 * the Dao. getShopGoriesDataDao() exists on both DataHelper and LocalUserDataHelper, which use
 * different database files, so the rows touched depend on which helper provided the Dao.
 */
package com.pellevel.honeycomb.sqlite.dao;

import app.logging.DefaultLogger;

import com.j256.ormlite.dao.Dao;
import com.pellevel.honeycomb.serializable.bean.Category;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ShopCategoriesDao {

    // 增加信息
    public void addCategories(Dao<Category, Long> dao, Category category)
            throws SQLException {
        dao.create(category);

        // This is logged only after create returns; an SQLException skips the log and reaches the
        // caller.
        DefaultLogger.createLogger(this.getClass()).log("{0}", "写入成功");
    }

    // 增加信息
    public void addCategories(Dao<Category, Long> dao, List<Category> categorys)
            throws SQLException {

        // Categories are inserted one at a time, so a failure partway leaves the earlier ones
        // stored.
        Iterator<Category> iterator = categorys.iterator();
        while (iterator.hasNext()) {
            Category category = iterator.next();
            dao.create(category);
        }
        DefaultLogger.createLogger(this.getClass()).log("{0}", "写入成功");
    }

    // 删除数据
    public void deleteAllData(Dao<Category, Long> dao, List<Category> categorys)
            throws SQLException {
        dao.delete(categorys);

        Iterator<Category> iterator = categorys.iterator();
        while (iterator.hasNext()) {
            Category category = iterator.next();
            dao.delete(category);
        }
    }

    // 读取数据库中的数据
    public List<Category> findCategories(Dao<Category, Long> dao)
            throws SQLException {
        List<Category> list = dao.queryForAll();
        if (list == null) {
            return null;
        } else {
            return list;
        }
    }

    /**
     * 查询分类信息
     */
    public List<Category> findCategories(Dao<Category, Long> dao,
                                         int categoryId, String name) throws SQLException {

        // Both entries must match; the int categoryId is boxed into the untyped map.
        HashMap columns = new HashMap();
        /*
         * 按 categoryId 和 name 条件查询
         */
        columns.put("categoryId", categoryId);
        columns.put("name", name);
        List<Category> list = dao.queryForFieldValues(columns);
        if (list == null) {
            return null;
        } else {
            return list;
        }
    }

}

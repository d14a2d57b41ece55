/*
 * Inserts, removes and lists Shop records through an ORMLite Dao the caller supplies, such as
 * LocalUserDataHelper.getShopHistoryDao().
 */
package com.pellevel.honeycomb.sqlite.dao;

import app.logging.DefaultLogger;

import com.j256.ormlite.dao.Dao;
import com.pellevel.honeycomb.serializable.bean.Shop;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

public class ShopHistoryDao {
    // 增加历史记录
    public void addShopHistory(Dao<Shop, Long> dao, List<Shop> shops)
            throws SQLException {
        Iterator<Shop> iterator = shops.iterator();
        while (iterator.hasNext()) {
            Shop shop = iterator.next();
            // Nothing is cleared before inserting, so unlike BlogDataHelper's cache, repeated
            // calls add to the existing rows instead of replacing them.
            dao.create(shop);
        }
        DefaultLogger.createLogger(this.getClass()).log("{0}", "写入成功");
    }

    // 删除数据
    public void deleteAllData(Dao<Shop, Long> dao, List<Shop> shops)
            throws SQLException {
        dao.delete(shops);

        Iterator<Shop> iterator = shops.iterator();
        while (iterator.hasNext()) {
            Shop shop = iterator.next();
            dao.delete(shop);
        }
    }

    // 读取数据库中的数据
    public List<Shop> findShopHistory(Dao<Shop, Long> dao) throws SQLException {
        // Reads every Shop row in the table, with no ordering requested.
        List<Shop> list = dao.queryForAll();
        if (list == null) {
            return null;
        } else {
            return list;
        }
    }

}

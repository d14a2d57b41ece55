/*
 * Reads and updates LocalUserInfo rows through an ORMLite Dao keyed by a String user id, which the
 * caller passes in on every call. Each setter follows the same read-modify-write pattern: load the
 * row by id with queryForId, change one field on the loaded object, then write the whole object
 * back with update. The Dao is not held here, so the caller owns its lifetime, for example the one
 * from LocalUserDataHelper.getLocalUserDataDao().
 */
package com.pellevel.honeycomb.sqlite.dao;

import com.j256.ormlite.dao.Dao;
import com.pellevel.honeycomb.sqlite.model.LocalUserInfo;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class LocalUserInfoDao {

    // 增加信息
    public void addUser(Dao<LocalUserInfo, String> dao, String userId,
                        String userNickname) throws SQLException {
        // The row is built from just the id and nickname; every other field keeps whatever the
        // LocalUserInfo constructor sets.
        LocalUserInfo localuser = new LocalUserInfo(userId, userNickname);
        dao.create(localuser);
    }

    // 统计用户数量
    public long countAllUser(Dao<LocalUserInfo, String> dao) throws SQLException {
        // The count comes from a SQL count on the table rather than from loading a list.
        return dao.countOf();
    }

    // 删除数据
    public void deleteAllUser(Dao<LocalUserInfo, String> dao) throws SQLException {
        // Every row is loaded first because this delete takes the objects themselves; deleting all
        // loaded rows empties the table.
        List<LocalUserInfo> localusers = dao.queryForAll();
        dao.delete(localusers);
    }

    // 读取数据库中的所有用户信息
    public List<LocalUserInfo> findAllUser(Dao<LocalUserInfo, String> dao)
            throws SQLException {
        List<LocalUserInfo> list = dao.queryForAll();
        if (list == null) {
            return null;
        } else {
            return list;
        }

    }

    /**
     * 查询用户信息
     */
    public List<LocalUserInfo> findUser(Dao<LocalUserInfo, String> dao,
                                        String userId, String userNickname) throws SQLException {

        HashMap columns = new HashMap();
        /*
         * 这里条件查询语句相当于： select * from localuserinfo where userId = ? and userNickname = ?;
         */
        columns.put("userId", userId);
        columns.put("userNickname", userNickname);
        // Map keys are column names and queryForFieldValues requires all of them to match. For
        // example, id u1 with nickname Ann returns only rows that have both values.
        List<LocalUserInfo> list = dao.queryForFieldValues(columns);
        if (list == null) {
            return null;
        } else {
            return list;
        }

    }

    public void setCityId(Dao<LocalUserInfo, String> dao, String userId,
                          int cityId) throws SQLException {
        // The user must already exist: queryForId gives null for an unknown id, and the next line
        // dereferences the result. The same precondition holds for every setter below.
        LocalUserInfo localuser = dao.queryForId(userId);
        localuser.setOnCityId(cityId);
        // update writes every mapped column of the loaded object, so the fields not changed here
        // are written back with the values just read.
        dao.update(localuser);
    }

    public void setCityIdOfShopEditor(Dao<LocalUserInfo, String> dao,
                                      String userId, int cityId) throws SQLException {
        LocalUserInfo localuser = dao.queryForId(userId);
        localuser.setCityIdOfShopEditor(cityId);
        dao.update(localuser);
    }

    public void setCityName(Dao<LocalUserInfo, String> dao, String userId,
                            String cityName) throws SQLException {
        LocalUserInfo localuser = dao.queryForId(userId);
        localuser.setOnCityName(cityName);
        dao.update(localuser);
    }

    public void setCityNameOfShopEditor(Dao<LocalUserInfo, String> dao,
                                        String userId, String cityName) throws SQLException {
        LocalUserInfo localuser = dao.queryForId(userId);
        localuser.setCityNameOfShopEditor(cityName);
        dao.update(localuser);
    }

    public void setIsAlreadyInvite(Dao<LocalUserInfo, String> dao, String userId,
                                   String isAlreadyInvite) throws SQLException {
        LocalUserInfo localuser = dao.queryForId(userId);
        localuser.setIsAlreadyInvite(isAlreadyInvite);
        dao.update(localuser);
    }

    public void setIsSina(Dao<LocalUserInfo, String> dao, String userId,
                          int isSina) throws SQLException {
        LocalUserInfo localuser = dao.queryForId(userId);
        localuser.setSina(isSina);
        dao.update(localuser);
    }

    public void setPicAddress(Dao<LocalUserInfo, String> dao, String userId,
                              String picAddress) throws SQLException {
        LocalUserInfo localuser = dao.queryForId(userId);
        localuser.setPicAddress(picAddress);
        dao.update(localuser);

    }

    public void setPushToken(Dao<LocalUserInfo, String> dao, String userId,
                             String pushToken) throws SQLException {
        LocalUserInfo localuser = dao.queryForId(userId);
        localuser.setPushToken(pushToken);
        dao.update(localuser);
    }

    public void setUserNickname(Dao<LocalUserInfo, String> dao, String userId,
                                String userNickname) throws SQLException {
        LocalUserInfo localuser = dao.queryForId(userId);
        localuser.setUserNickname(userNickname);
        dao.update(localuser);
    }

    public void setUserPicUrl(Dao<LocalUserInfo, String> dao, String userId,
                              String userPicUrl) throws SQLException {
        LocalUserInfo localuser = dao.queryForId(userId);
        localuser.setUserPicUrl(userPicUrl);
        dao.update(localuser);
    }

}

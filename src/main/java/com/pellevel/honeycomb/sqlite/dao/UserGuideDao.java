/*
 * Records and looks up UserGuide rows, each pairing a user id with an activity name, through an
 * ORMLite Dao the caller supplies, such as DataHelper.getUserGuideDataDao().
 */
package com.pellevel.honeycomb.sqlite.dao;

import com.j256.ormlite.dao.Dao;
import com.pellevel.honeycomb.sqlite.model.UserGuide;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class UserGuideDao {

    // 增加信息
    public void addGuide(Dao<UserGuide, Long> dao, String userId,
                         String activityName) throws SQLException {
        UserGuide localuser = new UserGuide(userId, activityName);
        dao.create(localuser);
    }

    /**
     * 查询用户引导信息
     */
    public List<UserGuide> findGuide(Dao<UserGuide, Long> dao, String userId,
                                     String activityName) throws SQLException {

        HashMap columns = new HashMap();
        /*
         * 按 userId 和 activityName 条件查询
		 */
        columns.put("userId", userId);
        columns.put("activityName", activityName);
        // A non-empty result means a row already exists for this user id and activity name
        // together.
        List<UserGuide> list = dao.queryForFieldValues(columns);
        if (list == null) {
            return null;
        } else {
            return list;
        }
    }

}

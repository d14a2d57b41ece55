/*
 * Stateless wrappers that insert, remove and list DraftCarton records through an ORMLite Dao the
 * caller passes in, such as the one from LocalUserDataHelper.getDraftCartonDao(). No state is kept
 * between calls, so the caller owns the Dao and its database.
 */
package com.pellevel.honeycomb.sqlite.dao;

import app.logging.DefaultLogger;

import com.j256.ormlite.dao.Dao;
import com.pellevel.honeycomb.serializable.bean.DraftCarton;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

public class DraftCartonDao {
    // 增加草稿箱
    public void addDraftCartonDao(Dao<DraftCarton, Long> dao,
                                  List<DraftCarton> drafts) throws SQLException {

        Iterator<DraftCarton> draftList = drafts.iterator();
        while (draftList.hasNext()) {
            DraftCarton draft = draftList.next();
            // Each draft is created in a separate call. An SQLException partway through leaves the
            // earlier drafts stored and skips the success log line.
            dao.create(draft);
        }
        DefaultLogger.createLogger(this.getClass()).log("{0}", "写入成功");
    }

    // 删除数据
    public void deleteAllData(Dao<DraftCarton, Long> dao, List<DraftCarton> drafts)
            throws SQLException {
        dao.delete(drafts);

        Iterator<DraftCarton> iterator = drafts.iterator();
        while (iterator.hasNext()) {
            DraftCarton category = iterator.next();
            dao.delete(category);
        }
    }

    // 读取数据库中的数据
    public List<DraftCarton> findDraftCartonDao(Dao<DraftCarton, Long> dao)
            throws SQLException {
        // Whatever queryForAll returns is handed back as is; the null check changes nothing.
        List<DraftCarton> list = dao.queryForAll();
        if (list == null) {
            return null;
        } else {
            return list;
        }
    }

}

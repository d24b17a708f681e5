/*
 * Keeps one writable SQLite database in a static field opened by initDB, which must run before any
 * static query. When the database is first created, onCreate makes both tables and seeds typetb
 * with five expense types and four income types. The static methods then read types, insert
 * records and sum each day's records for the month charts. year, month and kind are bound as
 * strings, and SQLite compares them as numbers against the integer columns.
 */
package note.sldfg.biji.entity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import note.sldfg.biji.R;

/**
 * The accounts database: typetb holds the types of each kind, accounttb the records. month is
 * 1-based.
 */
public class DBManager extends SQLiteOpenHelper {
    /**
     * Shared by every static method and null until initDB runs.
     */
    static SQLiteDatabase db;

    private DBManager(Context context) {
        // With version 1 and an empty onUpgrade, onCreate runs only when tally.db does not exist
        // yet.
        super(context, "tally.db", null, 1);
    }

    public static void initDB(Context context) {
        db = new DBManager(context).getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table typetb(id integer primary key autoincrement,typename varchar(10),kind integer)");
        db.execSQL("create table accounttb(id integer primary key autoincrement,typename varchar(10),money float,"
                + "year integer,month integer,day integer,kind integer)");
        // The row index is the kind, 0 for expense and 1 for income. Insertion order fixes the
        // ids, and getTypeList orders by id, so this is also the display order.
        String[][] names = {{"餐饮", "交通", "购物", "娱乐", "其他"}, {"工资", "奖金", "理财", "其他"}};
        for (int kind = 0; kind < names.length; kind++) {
            for (String name : names[kind]) {
                db.execSQL("insert into typetb(typename,kind) values(?,?)", new Object[]{name, kind});
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static List<TypeBean> getTypeList(int kind) {
        List<TypeBean> list = new ArrayList<>();
        // Every type gets the same two icons; only the name varies.
        Cursor cursor = db.rawQuery("select typename from typetb where kind=? order by id", new String[]{kind + ""});
        while (cursor.moveToNext()) {
            list.add(new TypeBean(cursor.getString(0), R.mipmap.type_nor, R.mipmap.type_sel, kind));
        }
        cursor.close();
        return list;
    }

    public static void insertItemToAccounttb(AccountBean bean) {
        db.execSQL("insert into accounttb(typename,money,year,month,day,kind) values(?,?,?,?,?,?)",
                new Object[]{bean.typename, bean.money, bean.year, bean.month, bean.day, bean.kind});
    }

    public static List<BarChartItemBean> getSumMoneyOneDayInMonth(int year, int month, int kind) {
        List<BarChartItemBean> list = new ArrayList<>();
        // Days with no records are left out. A month with records only on the 3rd and the 17th
        // gives two items, not 31.
        Cursor cursor = db.rawQuery("select day,sum(money) from accounttb where year=? and month=? and kind=? group by day order by day",
                new String[]{year + "", month + "", kind + ""});
        while (cursor.moveToNext()) {
            list.add(new BarChartItemBean(cursor.getInt(0), cursor.getFloat(1)));
        }
        cursor.close();
        return list;
    }

    public static float getMaxMoneyOneDayInMonth(int year, int month, int kind) {
        // Sums each day and keeps the largest sum. For example, records of 10 and 5 on day 2 and
        // 12 on day 9 give the sums 15 and 12, so the result is 15. With no records the cursor is
        // empty and 0 is returned.
        Cursor cursor = db.rawQuery("select sum(money) s from accounttb where year=? and month=? and kind=? group by day order by s desc limit 1",
                new String[]{year + "", month + "", kind + ""});
        float max = cursor.moveToFirst() ? cursor.getFloat(0) : 0;
        cursor.close();
        return max;
    }
}

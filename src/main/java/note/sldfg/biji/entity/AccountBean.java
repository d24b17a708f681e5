package note.sldfg.biji.entity;

/**
 * One record of the accounts database. kind is 0 for expense, 1 for income.
 */
public class AccountBean {
    public String typename;
    public float money;
    public int year;
    public int month;
    public int day;
    public int kind;

    public AccountBean(String typename, float money, int year, int month, int day, int kind) {
        this.typename = typename;
        this.money = money;
        this.year = year;
        this.month = month;
        this.day = day;
        this.kind = kind;
    }
}

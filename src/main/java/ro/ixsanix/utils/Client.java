/*
 * A client with id, name and type; equality and hashing use only the id, and toString gives the
 * name, which combo boxes show.
 */
package ro.ixsanix.utils;

/**
 * A client row; two clients are equal when their ids are.
 */
public class Client {
    /**
     * Protected so subclasses can reach them; only the constructor sets them here.
     */
    protected int id;
    protected String name;
    protected int type;

    public Client(int id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Client && ((Client) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}

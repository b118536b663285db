/*
 * Persistence contract for Guest rows: batch insert, delete and update, clear all, list all.
 */
package pt.brisk.tiqetdesk.persistence;

import java.util.List;

import pt.brisk.tiqetdesk.models.Guest;

public interface GuestDAO {

    void insert(Guest... guests);

    void delete(Guest... guests);

    void update(Guest... guests);


    void nukeTable();


    List<Guest> getGuests();
}

/*
 * Persistence contract for Collection rows: varargs insert, delete and update, plus clearing and
 * listing that take a ticketingId.
 */
package pt.brisk.tiqetdesk.persistence;

import java.util.List;

import pt.brisk.tiqetdesk.models.Collection;

public interface CollectionDAO {

    void insert(Collection... collections);

    void delete(Collection... collections);

    void update(Collection... collections);


    void nukeTable(String ticketingId);


    List<Collection> getCollections(String ticketingId);

}

package server;

/**
 * A message to one driver, kept by the backend stand-in (see Server): type 1 system, 2 order;
 * status 1 unread, 2 read.
 */
public class Message {
    public long id;
    public long driverId;
    public int type;
    public String title, description, content;
    public String relationId = "";      // order id of an order message
    public long time;
    public int status = 1;
}

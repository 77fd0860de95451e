/*
 * Task that writes one ping frame on the connection's writer, fails the connection on IOException,
 * and returns -1.
 */
package app.net;

import app.tasks.Task2;

import java.io.IOException;

public final class PingTask extends Task2 {
  public final FramedConnection connection;

  public PingTask(String name, FramedConnection connection) {
    super(name, true);
    this.connection = connection;
  }

  @Override public final long execute() {
    try {
      connection.writer.ping(false, 2, 0);
    } catch (IOException e) {
      connection.failConnection(e);
    }
    return -1L;
  }
}

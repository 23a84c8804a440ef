/*
 * Holds one split's number and the milliseconds it took; both are set once in the constructor and
 * have no setters.
 */
package com.dalralix.virtualrace.data.models.run;

public class Split {
  private int number;
  private long millisTaken;

  public Split(int number, long millisTaken) {
    this.number = number;
    this.millisTaken = millisTaken;
  }

  public int getNumber() {
    return number;
  }

  public long getMillisTaken() {
    return millisTaken;
  }
}

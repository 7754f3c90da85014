/*
 * Declares two ways to obtain a q0_2, each able to throw a0_2.
 */
package com.google.protobuf;

import java.io.FileInputStream;

public abstract interface y0_2<MessageType>
{
  public abstract q0_2 a(i_2 data, o_2 registry)
    throws a0_2;

  public abstract q0_2 b(FileInputStream stream)
    throws a0_2;
}

package com.oplus.epona;

/** The hop of a call to a provider in another process; nothing routes through it yet. */
public class IpcRouter {
}

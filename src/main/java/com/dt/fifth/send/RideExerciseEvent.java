/*
 * Field-less class; the event's type alone carries the whole message.
 */
package com.dt.fifth.send;

public class RideExerciseEvent {
}

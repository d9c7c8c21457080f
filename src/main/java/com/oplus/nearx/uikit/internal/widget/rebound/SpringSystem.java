/*
 * Drives spring physics. createSpring registers springs by id, and activateSpring puts a
 * registered spring into the active set and starts the looper when the system was idle. The
 * constructor links the looper back to this system through its springSystem field. advance
 * integrates every active spring over the elapsed time, notifies spring and system listeners,
 * drops springs that stay at rest and stops the looper once no spring is active.
 */
package com.oplus.nearx.uikit.internal.widget.rebound;

import android.view.Choreographer;

import com.oplus.nearx.uikit.internal.widget.rebound.Spring.PhysicsState;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class SpringSystem {
   /**
    * Maps spring id to Spring; activateSpring resolves ids through it, and createSpring refuses an
    * id that is already present.
    */
   public final HashMap springRegistry;
   /**
    * Copy-on-write sets iterate over a snapshot, so advance can remove springs and activateSpring
    * can add them while a for-each loop over the same set is running.
    */
   public final CopyOnWriteArraySet activeSprings;
   public final CopyOnWriteArraySet listeners;
   /**
    * Starts true; activateSpring clears it just before starting the looper, and advance sets it
    * again once activeSprings is empty, so start and stop run only on a change of state.
    */
   public boolean idle;
   public final SpringLooper looper;

   public SpringSystem(SpringLooper looper) {
      this.springRegistry = new HashMap();
      this.activeSprings = new CopyOnWriteArraySet();
      this.listeners = new CopyOnWriteArraySet();
      this.idle = true;
      this.looper = looper;
      looper.springSystem = this;
   }

   /**
    * Choreographer.getInstance() returns the calling thread's Choreographer and throws if that
    * thread has no Looper.
    */
   public static SpringSystem create() {
      return new SpringSystem(new ChoreographerAndroidSpringLooper(Choreographer.getInstance()));
   }

   /**
    * An unknown id throws IllegalArgumentException. Activating a spring that is already active
    * adds nothing to the set, and the looper starts only on the change from idle to active.
    */
   public final void activateSpring(String springId) {
      Spring spring = (Spring) this.springRegistry.get(springId);
      if (spring != null) {
         this.activeSprings.add(spring);
         if (this.idle) {
            this.idle = false;
            this.looper.start();
         }
      } else {
         StringBuilder message = new StringBuilder("springId ");
         message.append(springId);
         message.append(" does not reference a registered spring");
         throw new IllegalArgumentException(message.toString());
      }
   }

   /**
    * The Spring constructor picks the id; on a duplicate id the exception is thrown before the
    * spring is stored.
    */
   public final Spring createSpring() {
      Spring spring = new Spring(this);
      if (!this.springRegistry.containsKey(spring.id)) {
         this.springRegistry.put(spring.id, spring);
         return spring;
      } else {
         throw new IllegalArgumentException("spring is already registered");
      }
   }

   /**
    * deltaTime is in milliseconds; for example, a 16 ms frame becomes 0.016 s below.
    */
   public final void advance(double deltaTime) {
      for (SpringSystemListener listener : (CopyOnWriteArraySet<SpringSystemListener>) this.listeners) {
         listener.onBeforeIntegrate();
      }

      for (Spring spring : (CopyOnWriteArraySet<Spring>) this.activeSprings) {
         // A spring at rest now and on the previous pass is removed in the else branch, which can
         // happen while the loop is running because the set is copy-on-write.
         if (!(spring.isAtRest() && spring.wasAtRest)) {
            double adjustedDeltaTime = deltaTime / 1000.0;
            boolean isAtRest = spring.isAtRest();
            if (isAtRest && spring.wasAtRest) {
               continue;
            }
            // Caps one frame at 64 ms, so a 200 ms stall integrates only 64 one-millisecond steps.
            if (adjustedDeltaTime > 0.064) {
               adjustedDeltaTime = 0.064;
            }

            // The accumulator keeps the leftover fraction of a step between frames.
            spring.timeAccumulator += adjustedDeltaTime;
            SpringConfig config = spring.config;
            double tension = config.tension;
            double friction = config.friction;
            PhysicsState currentState = spring.currentState;
            double position = currentState.position;
            double velocity = currentState.velocity;
            PhysicsState tempState = spring.tempState;
            double tempPosition = tempState.position;
            double tempVelocity = tempState.velocity;

            // Fixed-step RK4 integration of the spring in 1 ms steps.
            double accumulator;
            while (true) {
               accumulator = spring.timeAccumulator;
               if (!(accumulator >= 0.001)) {
                  break;
               }

               // Before the last full step, the state is saved in previousState so that the
               // leftover time can be interpolated. For example, 0.0165 s runs 16 steps and leaves
               // 0.0005 s.
               if ((spring.timeAccumulator = accumulator - 0.001) < 0.001) {
                  PhysicsState previousState = spring.previousState;
                  previousState.position = position;
                  previousState.velocity = velocity;
               }

               double endValue = spring.endValue;
               // Acceleration is tension times the distance to endValue minus friction times
               // velocity; b and c sample it at half a step.
               double aAcceleration = (endValue - tempPosition) * tension - friction * velocity;
               double bVelocity = aAcceleration * 0.001 * 0.5 + velocity;
               double bAcceleration = (endValue - (velocity * 0.001 * 0.5 + position)) * tension - friction * bVelocity;
               double cVelocity = bAcceleration * 0.001 * 0.5 + velocity;
               double cAcceleration = (endValue - (bVelocity * 0.001 * 0.5 + position)) * tension - friction * cVelocity;
               tempPosition = cVelocity * 0.001 + position;
               tempVelocity = cAcceleration * 0.001 + velocity;
               // Position and velocity advance by the 1-2-2-1 weighted mean of the four samples,
               // divided by 6 and multiplied by the 1 ms step.
               position = ((bVelocity + cVelocity) * 2.0 + velocity + tempVelocity) * 0.16666666666666666 * 0.001 + position;
               velocity += ((bAcceleration + cAcceleration) * 2.0 + aAcceleration + ((endValue - tempPosition) * tension - friction * tempVelocity)) * 0.16666666666666666 * 0.001;
            }

            // Writes the local copies back, because only locals were updated inside the loop.
            PhysicsState finalTempState = spring.tempState;
            finalTempState.position = tempPosition;
            finalTempState.velocity = tempVelocity;
            PhysicsState finalCurrentState = spring.currentState;
            finalCurrentState.position = position;
            finalCurrentState.velocity = velocity;
            // Interpolate between the previous and current state for the remaining time.
            if (accumulator > 0.0) {
               // With 0.0005 s left over, alpha is 0.5, so the result lies halfway between
               // previousState and the last step.
               double alpha = accumulator / 0.001;
               PhysicsState previousState = spring.previousState;
               double previousPosition = previousState.position;
               double inverseAlpha = 1.0 - alpha;
               finalCurrentState.position = previousPosition * inverseAlpha + position * alpha;
               finalCurrentState.velocity = previousState.velocity * inverseAlpha + velocity * alpha;
            }

            if (spring.isAtRest()) {
               // With positive tension the spring snaps to its target; otherwise the target moves
               // to wherever the spring stopped.
               if (tension > 0.0) {
                  double endValue = spring.endValue;
                  spring.currentState.position = endValue;
               } else {
                  spring.endValue = spring.currentState.position;
               }

               PhysicsState restState = spring.currentState;
               // If there was leftover velocity, it is zeroed, and activateSpring keeps the spring
               // in activeSprings and restarts the looper if the system had gone idle.
               if (0.0 != restState.velocity) {
                  restState.velocity = 0.0;
                  spring.system.activateSpring(spring.id);
               }

               isAtRest = true;
            }

            boolean notifyActivate;
            // Both flags can be true in one pass: a spring that leaves rest and settles within the
            // same frame gives each listener activate, update and at-rest calls, in that order.
            if (spring.wasAtRest) {
               spring.wasAtRest = false;
               notifyActivate = true;
            } else {
               notifyActivate = false;
            }

            boolean notifyAtRest;
            if (isAtRest) {
               spring.wasAtRest = true;
               notifyAtRest = true;
            } else {
               notifyAtRest = false;
            }

            for (SpringListener listener : spring.listeners) {
               if (notifyActivate) {
                  listener.onSpringActivate(spring);
               }

               listener.onSpringUpdate(spring);
               if (notifyAtRest) {
                  listener.onSpringAtRest(spring);
               }
            }
         } else {
            this.activeSprings.remove(spring);
         }
      }

      // The system becomes idle only when no spring is left after this pass.
      if (this.activeSprings.isEmpty()) {
         this.idle = true;
      }

      for (SpringSystemListener listener : (CopyOnWriteArraySet<SpringSystemListener>) this.listeners) {
         listener.onAfterIntegrate();
      }

      // The looper is stopped after the system listeners' onAfterIntegrate calls, so they still
      // run on the final frame.
      if (this.idle) {
         this.looper.stop();
      }
   }
}

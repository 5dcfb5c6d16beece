/*
 * Adds views as targets of an enter and an exit transition, and takes part in a visitor dispatch.
 * prepareTransition gives the entering list to the enter transition and the exiting list to the
 * exit transition through the manager, skipping whichever transition is null; acceptTransition
 * just calls visitor.visit with itself.
 */
package app.core;

import java.util.ArrayList;

public final class TransitionSetCallback extends TransitionListener {public final TransitionManager manager;public final Object enterTransition;public final ArrayList enteringViews;public final Object exitTransition;public final ArrayList exitingViews;public TransitionSetCallback(TransitionManager manager,Object enterTransition,ArrayList enteringViews,Object exitTransition,ArrayList exitingViews){this.manager=manager;this.enterTransition=enterTransition;this.enteringViews=enteringViews;this.exitTransition=exitTransition;this.exitingViews=exitingViews;}@Override public final void prepareTransition(TransitionVisitor v){TransitionManager tm=this.manager;Object enter=this.enterTransition;if(enter!=null){tm.addTargets(enter,this.enteringViews,null);}Object exit=this.exitTransition;if(exit!=null){tm.addTargets(exit,this.exitingViews,null);}}@Override public final void acceptTransition(TransitionVisitor visitor){visitor.visit(this);}}

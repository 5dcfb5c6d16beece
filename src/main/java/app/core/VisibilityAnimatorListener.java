/*
 * Applies animation effects chosen by kind: 0 acts on a plain View, 1 on an ExpandableView, 2 on a
 * ScrollingTabContainerView, and 3 on a CornerRadiusController. The View and controller
 * constructors fix kinds 0 and 3, and the Object constructor takes any kind. The cancelled field
 * records cancels for kinds 1 and 2, but for kinds 0 and 3 it is a flag fixed by the constructor.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ScrollingTabContainerView;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

/**
 * Kind 0 makes the view VISIBLE at start if the flag is set, and INVISIBLE at end if it is not.
 * Kind 3 applies progress 1 then 0 when the flag is false, or 0 then 1 when it is true, then sets
 * the layout's a to null and b to 0 and invalidates it. Kind 1, if not cancelled, ends in state 0
 * when the animated value is 0, otherwise in state 2. Kind 2 shows the tabs at start, and again at
 * end unless cancelled.
 */
public final class VisibilityAnimatorListener extends AnimatorListenerAdapter { public final int kind; public final Object target; public boolean cancelled; public VisibilityAnimatorListener(View view,boolean initialValue){kind=0;cancelled=initialValue;target=view;} public VisibilityAnimatorListener(Object target,int kind){this.kind=kind;this.target=target;cancelled=false;} public VisibilityAnimatorListener(CornerRadiusController controller,boolean initialValue){kind=3;target=controller;cancelled=initialValue;} @Override public void onAnimationCancel(Animator animation){switch(kind){case 1:cancelled=true;break;case 2:cancelled=true;break;default:super.onAnimationCancel(animation);}} @Override public final void onAnimationEnd(Animator animation){switch(kind){case 0:if(!this.cancelled){((View)target).setVisibility(4);}break;case 1:if(this.cancelled){this.cancelled=false;}else{ExpandableView expandableView=(ExpandableView)target;if(((Float)expandableView.animator.getAnimatedValue()).floatValue()==0.0f){expandableView.state=0;expandableView.setState(0);}else{expandableView.state=2;expandableView.contentView.invalidate();}}break;case 2:if(!this.cancelled){((ScrollingTabContainerView)target).setVisibility(0);}break;default:float progress=this.cancelled?1.0f:0.0f;CornerRadiusController cornerRadiusController=(CornerRadiusController)target;CornerRadiusController.applyProgress(cornerRadiusController,progress);ClippableRoundedCornerLayout clippableRoundedCornerLayout=cornerRadiusController.layout;clippableRoundedCornerLayout.a=null;clippableRoundedCornerLayout.b=0.0f;clippableRoundedCornerLayout.invalidate();break;}} @Override public void onAnimationStart(Animator animation){switch(kind){case 0:if(this.cancelled){((View)target).setVisibility(0);}break;case 2:((ScrollingTabContainerView)target).setVisibility(0);this.cancelled=false;break;case 3:float progress=this.cancelled?0.0f:1.0f;CornerRadiusController.applyProgress((CornerRadiusController)target,progress);break;default:super.onAnimationStart(animation);}} }

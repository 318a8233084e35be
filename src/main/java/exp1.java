/*
 * Implements an applet circuit editor: palette buttons choose a component type, clicks place it on
 * a 20-pixel grid, dialogs set its values or rotate or delete it, and wire mode draws right-angled
 * wires between terminals. Placement and hit-testing go through four pixel matrices the size of
 * the work area. Each cell holds a component index, a terminal code, a wire index or a wire-end
 * index, or -1 when empty. Parts and wires must clear their cells before they move and mark them
 * again afterwards. Simulate posts the stored parameter strings to a server script, reads the
 * result file back and plots it in the graph panel.
 */
import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.SpinnerNumberModel;
import javax.swing.SpringLayout;
import javax.swing.SwingUtilities;

/**
 * Applet entry point; all editor state lives in the MyPanel instance it installs as its content
 * pane.
 */
public class exp1 extends JApplet {
    /**
     * Builds the interface on the Swing event thread rather than on the thread that calls init,
     * since Swing components are meant to be created and changed there.
     */
    public void init() {
            SwingUtilities.invokeLater( new Runnable() {
                    public void run() { createAndShowGUI(); } 
                    }
                    )  ;
    }
    
/**
 * Runs on the event thread; validate lays out the new content pane after the swap so it appears
 * without waiting for a resize.
 */
private void createAndShowGUI() {
        MyPanel  newContentPane  =  new  MyPanel() ;
        newContentPane.setOpaque(true) ;
        setContentPane(newContentPane)  ;
        validate() ;
    }
    void callJS() {

    }

    /**
     * Holds all editor state: the palette, the work area, the graph panel and the parameter
     * strings that Simulate sends. The inner classes read and write these fields directly, so a
     * node or line can be used only after the WorkPanel field initializer has allocated the
     * matrices.
     */
    public class MyPanel extends JPanel implements ActionListener, MouseMotionListener {
        /**
         * 0 or 1, set from the experiment combo box; it chooses the connection rules in
         * circuit_check and the script Simulate posts to.
         */
        int exp_type = 0 ;
		/**
		 * Scale applied to the work area's graphics in paint; the mouse handlers use raw event
		 * coordinates, so hit-testing lines up with the drawing only at a scale of 1.
		 */
		double scale_x=1 , scale_y=1 ;
        /**
         * Last mouse position on the work area in panel pixels, overwritten by each mouse handler
         * before it looks anything up.
         */
        int work_x,work_y;
        /**
         * 1 while a wire has been started in wire mode and not yet finished on a terminal,
         * otherwise 0.
         */
        int wire_button = 0 ;
        /**
         * Palette choice: -1 when nothing is selected, 3 for wire mode, otherwise the component
         * type that the next click on the board will place.
         */
        int img_button_pressed = -1 ;
        int draw_work = 0 ;
        /**
         * Pixel matrices indexed [x][y], each cell -1 when empty: work_mat holds the index of the
         * part covering a pixel, end_points_mat a terminal code from 0 to 20 within 4 pixels of a
         * terminal, wire_mat the index of a wire whose 9-pixel band covers it, wire_points_mat the
         * index of a wire whose start or end lies within 4 pixels.
         */
        int  work_mat[][] ;
        int  end_points_mat[][] ;
        int  wire_mat[][] ;
        int  wire_points_mat[][] ;

        /**
         * Size used when a part type has no drawing routine and is drawn from its palette image
         * instead.
         */
        int work_img_width = 50 , work_img_height = 50 ;
        /**
         * Work-area size in pixels; the four matrices are allocated at this size, so every marked
         * cell must lie within 0..949 by 0..499.
         */
        int work_panel_width = 950, work_panel_height = 500 ;
        /**
         * Index of the part or wire being dragged, -1 when none; mousePressed sets them and
         * mouseReleased clears them. wire_drag_end picks which wire end the drag moves.
         */
        int node_drag= -1 , wire_drag = -1 , wire_drag_end = 1  ;
        
        /**
         * Count per part type of placed, undeleted parts; a palette button arms its type only
         * while this count is 0, so a type can be chosen again only after deletion brings it back
         * to 0.
         */
        int comp_count[] = new int[20];
        /**
         * Number of comp_node slots used; deleted parts keep their slot with del set, so indices
         * stay stable and slots are never handed out again.
         */
        int total_comp = 0 ;
        node comp_node[] = new node[20];
        /**
         * Number of wire slots used; as with parts, deleted wires keep their slot and only set
         * their del flag.
         */
        int total_wire = 0 ;
        line wire[] = new line[20];

		
		/**
		 * Dialog and its owner frame per part index, created on the first click on that part and
		 * reshown on later clicks.
		 */
		myDialog dialog[]=new myDialog[14];
		JFrame fr[]= new JFrame[14];
		/**
		 * Labels indexed by part type, entry 0 being the selection box; used for palette tooltips,
		 * dialog titles and the text drawn beside parts.
		 */
		String comp_str[]={"This is shows which component is selected ."
,"NMOS ","Ground Terminal ", " Wire ","INPUT ", "DC Vol ", "AC Vol ", "2nd NMOS", "Capacitor", "Vdd ", "OUTPUT", "Current Src ", "3rd NMOS ","This is CMOS Chip No:1","This is CMOS Chip No:1"};

            /**
             * Parameter values with unit suffixes, written by the dialogs' O.K button, set to null
             * when their part is deleted, and joined in a fixed order into the Simulate request; a
             * null becomes the text null there through string concatenation.
             */
            String Pmos_l = "180n" ;
            String Pmos_l_2 = "180n" ;
            String Pmos_w = "90000n" ;
            String Pmos_w_2 = "30000n" ;
            String Nmos_l = "180n" ;
            String Nmos_w = "90000n" ;
            String Capacitance = "1" ;
            String Resistance = "1" ; 
            String AC_vol = "10" ;
            String AC_freq = ".5G" ;
            String DC_vol = "1.1" ;
            String current = "1" ;
            

        /**
         * Set once Simulate has run; the Full Graph button checks it before opening its page.
         */
        boolean simulate_flag=false;
        /**
         * Palette images and icons indexed by part type, filled in the constructor; an entry stays
         * null when its resource is missing.
         */
        Image img[] = new Image[20] ;
        ImageIcon icon[] = new ImageIcon[20] ;
        ImageIcon icon_simulate, icon_graph ;
        MediaTracker mt;
        /**
         * A placed part: a grid-aligned anchor, its type in img_no, its size, its rotation in
         * quarter turns and up to five terminal positions. Its body and terminals are mirrored
         * into work_mat and end_points_mat, which its methods keep in step with the position and
         * rotation.
         */
        public class node {
            /**
             * virtual_w and virtual_h are the signed body extents after rotation, negative when
             * the body lies left of or above the anchor; update_mat and remove_mat walk from the
             * anchor toward them.
             */
            int node_x, node_y, img_no,width,height,virtual_w,virtual_h;
            double angle;
            int angle_count;
            boolean del ;
            int end_pointsX[] =  new int[5];
            int end_pointsY[] = new int[5];
            int count_end_points = 0 ;
            /**
             * Computes and stamps the terminals straight away, so end_points_mat must already
             * exist and each terminal must lie at least 4 pixels inside the matrix; the body is
             * not marked until update_mat runs.
             */
            public node(int initial_x ,int initial_y , int no ,int w,int h) {
                node_x = initial_x ;
                node_y = initial_y ;
                img_no = no ;
                del = false ;
                width =  w ;
                virtual_w = w  ;
                height =h ;
                virtual_h = h  ;
                angle = 0 ;
                angle_count = 0 ;
                make_end_points(img_no)  ;

                }
         /**
          * Stamps a 9 by 9 square around each terminal with a code unique across the board: type 1
          * gets 0 to 2, type 12 gets 3 to 5, type 7 gets 6 to 8, type 8 gets 9 and 10, types 2, 9,
          * 4 and 10 get 11 to 14, type 5 gets 15 and 16, type 6 gets 17 and 18, type 11 gets 19
          * and 20. circuit_check sizes its table for these 21 codes, so a new type needs fresh
          * codes and a larger table.
          */
         public void update_end_points_mat(int no) {
           if (no == 1) {
             for (int i =0 ; i<3 ; i++) {
              // The exclusive bound of +5 makes the square cover offsets -4 to +4 on each axis
              // around the terminal.
              for(int temp_x= end_pointsX[i] -4 ; temp_x < end_pointsX[i] +5  ; temp_x++) {
               for( int temp_y = end_pointsY[i] -4 ; temp_y < end_pointsY[i] +5  ; temp_y++ ) {
                end_points_mat[temp_x][temp_y] = i ;  
               }
              }
             }
           }       
           else if (no == 12) {
            for (int i =0 ; i<3 ; i++) {
             for(int temp_x= end_pointsX[i] -4 ; temp_x < end_pointsX[i] +5  ; temp_x++) {
              for( int temp_y = end_pointsY[i] -4 ; temp_y < end_pointsY[i] +5  ; temp_y++ ) {
               end_points_mat[temp_x][temp_y] = i+3 ;  
              }
             }
            }
           }
           else if (no == 7) {
            for (int i =0 ; i<3 ; i++) {
             for(int temp_x= end_pointsX[i] -4 ; temp_x < end_pointsX[i] +5  ; temp_x++) {
              for( int temp_y = end_pointsY[i] -4 ; temp_y < end_pointsY[i] +5  ; temp_y++ ) {
               end_points_mat[temp_x][temp_y] = i+6 ;  
              }
             }
            }
           }
           else if (no == 8) {
            for (int i =0 ; i<2 ; i++) {
             for(int temp_x= end_pointsX[i] -4 ; temp_x < end_pointsX[i] +5  ; temp_x++) {
              for( int temp_y = end_pointsY[i] -4 ; temp_y < end_pointsY[i] +5  ; temp_y++ ) {
               end_points_mat[temp_x][temp_y] = i+9 ;  
              }
             }
            }
           }   else if (no == 2 || no == 9 || no == 4 || no == 10 ) {
            for (int i =0 ; i<1 ; i++) {
             for(int temp_x= end_pointsX[i] -4 ; temp_x < end_pointsX[i] +5  ; temp_x++) {
              for( int temp_y = end_pointsY[i] -4 ; temp_y < end_pointsY[i] +5  ; temp_y++ ) {
               if(no == 2) {
                end_points_mat[temp_x][temp_y] = 11 ;   
               }
               else if (no== 9) {
                end_points_mat[temp_x][temp_y] = 12 ; 
               } 
               else if (no== 4) {
                end_points_mat[temp_x][temp_y] = 13 ;
               }
               else {
                end_points_mat[temp_x][temp_y] = 14 ;
               }
              }
             }
            }
           } else if (no == 5) {
            for (int i =0 ; i<2 ; i++) {
             for(int temp_x= end_pointsX[i] -4 ; temp_x < end_pointsX[i] +5  ; temp_x++) {
              for( int temp_y = end_pointsY[i] -4 ; temp_y < end_pointsY[i] +5  ; temp_y++ ) {
               end_points_mat[temp_x][temp_y] = i+15 ;  
              }
             }
            }
              } else if (no == 6) {
            for (int i =0 ; i<2 ; i++) {
             for(int temp_x= end_pointsX[i] -4 ; temp_x < end_pointsX[i] +5  ; temp_x++) {
              for( int temp_y = end_pointsY[i] -4 ; temp_y < end_pointsY[i] +5  ; temp_y++ ) {
               end_points_mat[temp_x][temp_y] = i+17 ;  
              }
             }
            }
              } else if (no == 11) {
            for (int i =0 ; i<2 ; i++) {
             for(int temp_x= end_pointsX[i] -4 ; temp_x < end_pointsX[i] +5  ; temp_x++) {
              for( int temp_y = end_pointsY[i] -4 ; temp_y < end_pointsY[i] +5  ; temp_y++ ) {
               end_points_mat[temp_x][temp_y] = i+19 ;  
              }
             }
            }
           }

         }
            
        /**
         * Places the terminals relative to the anchor for the current quarter turn, then stamps
         * them. The offsets are the unrotated terminals turned about the anchor, matching where
         * the red squares of the draw routines land after g2.rotate.
         */
        public void make_end_points(int no ) {
            // Three-terminal parts, 40 by 80: unrotated, terminal 0 sits at (width, 0), terminal 1
            // at (width, height) and terminal 2 at (0, height/2). A quarter turn maps an offset
            // (a, b) to (-b, a), so with the anchor at (100, 100) terminal 1 moves from (140, 180)
            // to (20, 140).
            if (no == 1 || no == 7 || no == 12) {
                count_end_points = 3 ;
                int i , j , p , q , r , s ;
                i = width ;
                j = 0 ;
                p = width ;
                q = height ;
                r = 0 ;
                s = height/2 ;
                if(angle_count == 1 ) {
                 i = 0 ;
                 j = width;
                 p= -height ;
                 q =  width ;
                 r = -height/2 ;
                 s = 0 ;   
                }
                 else if(angle_count == 2) {
                 i = -width ;
                 j = 0 ;
                 p= -width ;
                 q =  -height ;
                 r = 0 ;
                 s = -height/2 ;   
                 }
                 else if(angle_count == 3) {
                 i = 0 ;
                 j = -width;
                 p= height ;
                 q =  -width ;
                 r = height/2 ;
                 s = 0 ;   
                 }
                 end_pointsX[0] = node_x + i ;
                 end_pointsY[0] = node_y + j ;
                 end_pointsX[ 1] = node_x + p ;
                 end_pointsY[1] = node_y + q ;
                 end_pointsX[2] = node_x + r ;
                 end_pointsY[2] = node_y + s ;
              }
              //two-terminal components: capacitor, dc, ac and current source
            else if (no == 8 || no == 5 || no == 6 || no == 11) {
             count_end_points =  2 ;
             int i , j , p , q ;
             i = 0 ;
             j = height/2 ;
             p = width ;
             q = height/2 ;
             if(angle_count == 1) {
              i = -height/2 ;
              j  = 0 ;
              p= -height/2 ;
              q = width ;
             }
             else if(angle_count == 2) {
              i = 0 ;
              j= -height/2 ;
              p= -width ;
              q = -height/2 ;
             }
             else if(angle_count == 3) {
              i = height /2;
              j=0 ;
              p=height/2;
              q = -width ;
             }
             end_pointsX[0] = node_x + i ;
             end_pointsY[0] = node_y + j ;
             end_pointsX[1] = node_x + p ;
             end_pointsY[1] = node_y + q ;
            }
            //ground and vdd
            else if (no == 2 || no == 9) {
           int i , j  ;
           count_end_points =1 ;
           i = width/2;
           j = 0 ;
           if(angle_count == 1 ) {
            i=  0 ;
            j= width/2 ;
           }
           else if (angle_count == 2) {
            i = -width/2 ;
            j = 0 ;
           }
           else if(angle_count == 3) {
            i = 0 ;
            j= -width/2 ;
           }
           end_pointsX[0] =node_x + i ;
           end_pointsY[0] = node_y + j ;   
          }
         else if (no == 4 || no == 10) {
          count_end_points=1 ;
          int i , j  ;
          i = node_x ;
          j =  node_y ;
          if (no == 4) {
           i = node_x + width ;
           j = node_y ;
          }
          else {
           i= node_x ;
           j = node_y ;
          }
          end_pointsX[0] = i ;
          end_pointsY[0] = j ;
         }
         // Stamping here means every caller that moves or rotates a part must first clear the old
         // squares, through remove_mat or remove_end_points.
         update_end_points_mat(no) ;
        }
        
        /**
         * Only sets the flag; callers clear the part's cells with remove_mat, and paint skips
         * flagged parts.
         */
        public void del() {
            del = true ;
        }
        
        /**
         * Clears the old body and terminals, advances a quarter turn and marks again under index,
         * which must therefore be the part's own slot. The extents follow the turned body: for 40
         * by 80, one turn gives -80 by 40, two give -40 by -80, three give 80 by -40.
         */
        public void rotate(int index) {
               remove_mat() ;  
             angle_count = (angle_count + 1)%4 ;
             // angle is what paint passes to g2.rotate; angle_count is what selects the extent and
             // terminal cases.
             angle = angle_count*Math.PI/2 ;
             if(angle-2*Math.PI> 0.001) {
              angle = 0  ;
              virtual_w = width ;
              virtual_h = height ;
             }
             if(angle_count ==  0) {
              virtual_w = width ;
              virtual_h = height ;
             }
             else if (angle_count == 1 ) {
              virtual_w = -height ;
              virtual_h = width ; 
             }
             else if (angle_count == 2) {
              virtual_w = -width ;
              virtual_h =  -height ; 
             }
             else  if (angle_count == 3) {
              virtual_w = height  ;
              virtual_h =  -width ; 
             }
          update_mat(index) ;
        }
        /**
         * Writes index into every work_mat cell of the body, stepping from the anchor toward
         * anchor plus the signed extent with the far edge excluded. A 40 by 80 part at (100, 100)
         * covers x 100..139 and y 100..179; after one turn it covers x 100 down to 21 and y
         * 100..139. The terminals are then recomputed and stamped.
         */
        public void update_mat(int index) {
            int temp_x, temp_y;
            
            // Both the loop test and the step direction follow the sign of each extent; an extent
            // of 0 marks nothing.
            for (temp_x= node_x;virtual_w>0?temp_x < node_x + virtual_w:temp_x > node_x+virtual_w;) {
                for (temp_y= node_y;virtual_h>0?temp_y < node_y + virtual_h:temp_y > node_y+virtual_h;) {
                    work_mat[temp_x][temp_y] = index ;
                   if ( virtual_h > 0 ) {temp_y++;}
                   else {
                    temp_y-- ;
                   }
                }
                if ( virtual_w > 0 ) {temp_x++;}
                else {
                 temp_x-- ;
                }
            }
          make_end_points(img_no)  ;
        }
        /**
         * Resets the cells update_mat marked, then the terminal squares; it relies on the position
         * and extents still being the ones used for marking, so it must run before node_x, node_y
         * or angle_count change.
         */
        public void remove_mat() {
            int temp_x, temp_y;
            for (temp_x= node_x;virtual_w>0?temp_x < node_x + virtual_w:temp_x > node_x+virtual_w;) {
                for (temp_y= node_y;virtual_h>0?temp_y < node_y + virtual_h:temp_y > node_y+virtual_h;) {
                    work_mat[temp_x][temp_y] = -1 ;
                    if ( virtual_h > 0 ) {temp_y++;}
                   else {
                    temp_y-- ;
                   }
                }
                if ( virtual_w > 0 ) {temp_x++;}
                else {
                 temp_x-- ;
                }
            }
          remove_end_points()  ;
        }
        /**
         * Clears the squares around the stored terminal positions, so it has to run before
         * make_end_points overwrites those positions.
         */
        public void remove_end_points() {
         for (int i =0 ; i<count_end_points ; i++) {
          for(int temp_x= end_pointsX[i] -4 ; temp_x < end_pointsX[i] +5  ; temp_x++) {
              for( int temp_y = end_pointsY[i] -4 ; temp_y < end_pointsY[i] +5  ; temp_y++ ) {
               end_points_mat[temp_x][temp_y] = -1 ;  
              }
             }
         }

            
        }
       }
        
/**
 * A wire as a polyline of up to 20 vertices; x1,y1 mirror vertex 0 and x2,y2 mirror the last
 * vertex at end_index. Each step between vertices is drawn and marked as an L: horizontal first at
 * the earlier vertex's y, then vertical at the later vertex's x.
 */
public class line {
    int x1,y1,x2,y2;
    int x[] = new int[20] ;
    int y[] = new int[20] ;
    int end_index ;
    boolean del ;
    /**
     * Starts with two vertices, so a wire created at a single point has end_index 1 and zero
     * length until it is stretched.
     */
    public line(int t_x1 , int t_y1, int t_x2, int t_y2) {
        x1=t_x1;
        y1=t_y1;
        x2=t_x2;
        y2=t_y2;
        del= false;
        x[0]=x1 ;
        x[1]=x2 ;
        y[0]=y1 ;
        y[1]=y2 ;
        end_index=1 ;
    }
    /**
     * Moves the last vertex; mouseMoved calls it repeatedly to stretch the step being laid, and
     * dragging uses it to move the end.
     */
    public void update2(int t_x2 , int t_y2) {
    x2=t_x2;
      y2=t_y2;
      x[end_index ] = x2 ;
      y[end_index ] = y2 ;
    
    }

    /**
     * Moves only vertex 0; corners keep their place, so only the first L changes shape.
     */
    public void update1(int t_x1 , int t_y1) {
        x[0] = x1 = t_x1 ;
        y[0]=  y1 =t_y1 ;
    }

    /**
     * Adds a corner: the last vertex keeps its current position and a new last vertex is appended
     * at the click, which the next mouseMoved replaces. The vertex arrays hold 20 entries.
     */
    public void update(int t_x, int t_y) {
     end_index++ ;
           x[end_index] = t_x ;
      y[end_index] = t_y ;
      
    } 
     /**
      * Marks a band 9 pixels wide, offsets -4 to +4, along every L in wire_mat. For vertices (100,
      * 100) and (140, 160): x 100..139 across rows 96..104, then y 100..159 across columns
      * 136..144.
      */
     public void update_wire_mat(int index) {
          
           int temp_x,temp_y ;
           int x_i,x_f,y_i,y_f ;

           
    for(int i = 0 ; i<end_index ; i++)  {
     x_i = x[i] ;
     x_f = x[i+1] ;
     y_i = y[i] ;
     y_f = y[i+1] ;
     // horizontal part of the segment, at height y_i
     temp_x = x_i ;
     // The x_f != x_i guard skips a purely vertical step; the leg stops one pixel short of x_f,
     // where the vertical leg begins.
     while(x_f != x_i && (x_f > x_i ? temp_x < x_f : temp_x > x_f)) {
      for(temp_y = y_i  -4 ;  temp_y < y_i + 5; temp_y++) {
       wire_mat[temp_x][temp_y] = index ;
      }
      if(x_f>x_i) {
       temp_x = temp_x + 1 ;
      }
      else {
       temp_x = temp_x - 1 ;   
      }
     }
     // vertical part of the segment, at x_f
     temp_y = y_i ;
     while(y_f != y_i && (y_f > y_i ? temp_y < y_f : temp_y > y_f)) {
      for(temp_x = x_f -4 ; temp_x < x_f +5; temp_x++) {
       wire_mat[temp_x][temp_y] = index ;
      }
      if(y_f>y_i) {
       temp_y = temp_y + 1 ;
      }
      else {
       temp_y = temp_y - 1 ;    
      }
     }
    }
     }
     /**
      * Marks 9 by 9 grab squares around both ends in wire_points_mat, then the body band. Called
      * with -1 it clears the same cells, so it must run with the same vertices that did the
      * marking.
      */
     public void update_mat(int index) {
         for(int i = x1-4; i<x1+5 ; i++) {
             for(int j = y1-4 ; j <y1+5 ;j++) {
              wire_points_mat[i][j] = index ;
             }
            }
            for(int i = x2-4; i<x2+5 ; i++) {
             for(int j = y2-4 ; j <y2+5 ;j++) {
              wire_points_mat[i][j] = index ;
             }
            }
         
         
            update_wire_mat(index);
     }
    /**
     * Clears the wire's cells before flagging it, so clicks and presses stop finding it; paint
     * skips flagged wires.
     */
    public void del() {
      update_mat(-1) ;
      del = true ;
        
    }


}
	
	
	/**
	 * Modal editor for one placed part, built once per part index. The part's type decides which
	 * spinners exist, so each getter can be called only for a part of the matching type.
	 */
	public class myDialog extends JDialog implements ActionListener{
		JSpinner length, width,capacitance , ac_vol, ac_freq , dc_vol, resistance ;

		Container cp;
		JButton del,ok,rotate;
		int index ;
        
		/**
		 * title is the part's label; i is its comp_node slot, read here and in every button
		 * action.
		 */
		public myDialog(JFrame frame, String title,int i)
		
		{
			super(frame, "Component Description ", true);
			index=i ;
			cp=getContentPane();
			SpringLayout l=new SpringLayout();
			cp.setLayout(l);
			setSize(350,200);
           // Capacitor: one spinner from 0 to 1000 in steps of 0.1, starting at 1.0. SpringLayout
           // places each widget by fixed offsets from the pane's west and north edges or from the
           // east edge of its left neighbour.
           if ( comp_node[index].img_no == 8) {
               SpinnerNumberModel aModel = new SpinnerNumberModel(1.0, 0., 1000.0, 0.1);
                JLabel jt = new JLabel("<html><font size=4><b>"+title+"</b></font></html>");
                l.putConstraint("West",jt,50,"West",cp);
                l.putConstraint("North",jt,20,"North",cp);
               capacitance = new JSpinner (aModel) ;
                JLabel min = new JLabel("Select the Capacitance :");
                JLabel jr = new JLabel("picofarad");
                del=new JButton("Delete Component");
                ok =new JButton("O.K");
                rotate  = new JButton("Rotate") ;
                l.putConstraint("West",min,20,"West",cp);
                l.putConstraint("North",min,60,"North",cp);
                l.putConstraint("West",capacitance,20,"East",min);
                l.putConstraint("North",capacitance,60,"North",cp);
                l.putConstraint("West",jr,10,"East",capacitance);
                l.putConstraint("North",jr,60,"North",cp);
                l.putConstraint("West",del,20,"West",cp);
                l.putConstraint("North",del,100,"North",cp);
                l.putConstraint("West",rotate,10,"East",del);
                l.putConstraint("North",rotate,100,"North",cp);
                l.putConstraint("West",ok,10,"East",rotate);
                l.putConstraint("North",ok,100,"North",cp);
                
                cp.add(jt);
                cp.add(min);
                cp.add(capacitance);
                cp.add(jr);
                cp.add(del);
                cp.add(ok);
                cp.add(rotate);
                ok.addActionListener(this);
                del.addActionListener(this);
                rotate.addActionListener(this);
            }
           // Type 11 keeps its value in the resistance spinner, labelled as a current from 0 to
           // 100 in steps of 0.1; O.K copies it into Resistance.
           if ( comp_node[index].img_no == 11) {
               SpinnerNumberModel aModel = new SpinnerNumberModel(1.0, 0., 100.0, 0.1);
                JLabel jt = new JLabel("<html><font size=4><b>"+title+"</b></font></html>");
                l.putConstraint("West",jt,50,"West",cp);
                l.putConstraint("North",jt,20,"North",cp);
               resistance = new JSpinner (aModel) ;
                JLabel min = new JLabel("Select the Current :");
                JLabel jr = new JLabel("milliAmpere");
                del=new JButton("Delete Component");
                ok =new JButton("O.K");
                rotate  = new JButton("Rotate") ;
                l.putConstraint("West",min,20,"West",cp);
                l.putConstraint("North",min,60,"North",cp);
                l.putConstraint("West",resistance,20,"East",min);
                l.putConstraint("North",resistance,60,"North",cp);
                l.putConstraint("West",jr,10,"East",resistance);
                l.putConstraint("North",jr,60,"North",cp);
                l.putConstraint("West",del,20,"West",cp);
                l.putConstraint("North",del,100,"North",cp);
                l.putConstraint("West",rotate,10,"East",del);
                l.putConstraint("North",rotate,100,"North",cp);
                l.putConstraint("West",ok,10,"East",rotate);
                l.putConstraint("North",ok,100,"North",cp);
                cp.add(jt);
                cp.add(min);
                cp.add(resistance);
                cp.add(jr);
                cp.add(del);
                cp.add(ok);
                cp.add(rotate);
                ok.addActionListener(this);
                del.addActionListener(this);
                rotate.addActionListener(this);
            }
            // Starts a separate if/else chain; types 8 and 11 match none of its branches, so each
            // type still builds exactly one layout.
            if(comp_node[index].img_no == 5) {
               // DC voltage from 0 to 1.8 in steps of 0.05, starting at 0.9.
               SpinnerNumberModel aModel = new SpinnerNumberModel(0.9, 0., 1.8, 0.05);
               JLabel jt = new JLabel("<html><font size=4><b>"+title+"</b></font></html>");
               l.putConstraint("West",jt,50,"West",cp);
               l.putConstraint("North",jt,20,"North",cp);
               dc_vol = new JSpinner (aModel) ;
               JLabel min = new JLabel("Select the DC Voltage :") ;
               JLabel jr = new JLabel("volt");
               del=new JButton("Delete Component");
               ok =new JButton("O.K");
               rotate = new JButton("Rotate") ;
               l.putConstraint("West",min,20,"West",cp);
               l.putConstraint("North",min,60,"North",cp);
               l.putConstraint("West",dc_vol,20,"East",min);
               l.putConstraint("North",dc_vol,60,"North",cp);
               l.putConstraint("West",jr,10,"East",dc_vol);
               l.putConstraint("North",jr,60,"North",cp);
               l.putConstraint("West",del,20,"West",cp);
               l.putConstraint("North",del,100,"North",cp);
               l.putConstraint("West",rotate,10,"East",del);
               l.putConstraint("North",rotate,100,"North",cp);
               l.putConstraint("West",ok,10,"East",rotate);
               l.putConstraint("North",ok,100,"North",cp);
               cp.add(jt);
                cp.add(min);
                cp.add(dc_vol);
                cp.add(jr);
                cp.add(del);
                cp.add(ok);
                cp.add(rotate);
                ok.addActionListener(this);
                del.addActionListener(this);
                rotate.addActionListener(this);

           }
            else if(comp_node[index].img_no == 2 || comp_node[index].img_no == 9 ) {
                JLabel jt = new JLabel("<html><font size=4><b>"+title+"</b></font></html>");
                l.putConstraint("West",jt,100,"West",cp);
                l.putConstraint("North",jt,20,"North",cp);
                del=new JButton("Delete Component");
                ok =new JButton("O.K");
                rotate = new JButton("Rotate") ;
                l.putConstraint("West",del,10,"West",cp);
                l.putConstraint("North",del,80,"North",cp);
                l.putConstraint("West",rotate,10,"East",del);
                l.putConstraint("North",rotate,80,"North",cp);
                l.putConstraint("West",ok,10,"East",rotate);
                l.putConstraint("North",ok,80,"North",cp);
                cp.add(jt);
                cp.add(del);
                cp.add(ok);
                cp.add(rotate);
                ok.addActionListener(this);
                del.addActionListener(this);
                rotate.addActionListener(this);
            }
            else if( comp_node[index].img_no == 6) {
                SpinnerNumberModel aModel = new SpinnerNumberModel(10 , 0, 1000,1);
                SpinnerNumberModel bModel = new SpinnerNumberModel(0.5 , 0., 1.0,0.1);
                JLabel jt = new JLabel("<html><font size=4><b>"+title+"</b></font></html>");
                l.putConstraint("West",jt,50,"West",cp);
                l.putConstraint("North",jt,20,"North",cp);
                ac_vol = new JSpinner (aModel) ;
                ac_freq = new JSpinner (bModel) ;
                JLabel min = new JLabel("Select the AC voltage :");
                JLabel jr = new JLabel("milliVolt");
                del=new JButton("Delete Component");
                ok =new JButton("O.K");
                rotate = new JButton("Rotate") ;
                l.putConstraint("West",min,20,"West",cp);
                l.putConstraint("North",min,50,"North",cp);
                l.putConstraint("West",ac_vol,20,"East",min);
                l.putConstraint("North",ac_vol,50,"North",cp);
                l.putConstraint("West",jr,10,"East",ac_vol);
                l.putConstraint("North",jr,50,"North",cp);
                JLabel min2 = new JLabel("Select the Frequency :");
                JLabel jr2 = new JLabel("Gigahertz");
                l.putConstraint("West",min2,20,"West",cp);
                l.putConstraint("North",min2,80,"North",cp);
                l.putConstraint("West",ac_freq,20,"East",min2);
                l.putConstraint("North",ac_freq,80,"North",cp);
                l.putConstraint("West",jr2,10,"East",ac_freq);
                l.putConstraint("North",jr2,80,"North",cp);
                l.putConstraint("West",del,20,"West",cp);
                l.putConstraint("North",del,120,"North",cp);
                l.putConstraint("West",rotate,10,"East",del);
                l.putConstraint("North",rotate,120,"North",cp);
                l.putConstraint("West",ok,10,"East",rotate);
                l.putConstraint("North",ok,120,"North",cp);
                cp.add(jt);
                cp.add(min2);
                cp.add(ac_freq);
                cp.add(jr2);
                cp.add(min);
                cp.add(ac_vol);
                cp.add(jr);
                cp.add(del);
                cp.add(ok);
                cp.add(rotate);
                ok.addActionListener(this);
                del.addActionListener(this);
                rotate.addActionListener(this);
            }
            else if(comp_node[index].img_no == 1 || comp_node[index].img_no == 7 || comp_node[index].img_no == 12) {
                // Length 0 to 1000 and width 0 to 100000 in whole nanometres. The defaults 180 and
                // 90000 (30000 for img_no 12) match the initial strings without the n suffix.
                SpinnerNumberModel aModel = new SpinnerNumberModel(180 , 0, 1000,1);
                SpinnerNumberModel bModel = new SpinnerNumberModel(comp_node[index].img_no == 12 ? 30000 : 90000 , 0, 100000,1);
                JLabel jt = new JLabel("<html><font size=4><b>"+title+"</b></font></html>");
                l.putConstraint("West",jt,50,"West",cp);
                l.putConstraint("North",jt,20,"North",cp);
                length = new JSpinner (aModel) ; //for nmos
                width = new JSpinner (bModel) ; //for nmos
                JLabel min = new JLabel("Select the Width :");
                JLabel jr = new JLabel("nanometer");
                del=new JButton("Delete Component");
                ok =new JButton("O.K");
                rotate = new JButton("Rotate") ;
                l.putConstraint("West",min,20,"West",cp);
                l.putConstraint("North",min,50,"North",cp);
                l.putConstraint("West",width,20,"East",min);
                l.putConstraint("North",width,50,"North",cp);
                l.putConstraint("West",jr,10,"East",width);
                l.putConstraint("North",jr,50,"North",cp);
                JLabel min2 = new JLabel("Select the Length :");
                JLabel jr2 = new JLabel("nanometer");
                l.putConstraint("West",min2,20,"West",cp);
                l.putConstraint("North",min2,80,"North",cp);
                l.putConstraint("West",length,20,"East",min2);
                l.putConstraint("North",length,80,"North",cp);
                l.putConstraint("West",jr2,10,"East",length);
                l.putConstraint("North",jr2,80,"North",cp);
                l.putConstraint("West",del,20,"West",cp);
                l.putConstraint("North",del,120,"North",cp);
                l.putConstraint("West",rotate,10,"East",del);
                l.putConstraint("North",rotate,120,"North",cp);
                l.putConstraint("West",ok,10,"East",rotate);
                l.putConstraint("North",ok,120,"North",cp);
                cp.add(jt);
                cp.add(min2);
                cp.add(length);
                cp.add(jr2);
                cp.add(min);
                cp.add(width);
                cp.add(jr);
                cp.add(del);
                cp.add(ok);
                cp.add(rotate);
                ok.addActionListener(this);
                del.addActionListener(this);
                rotate.addActionListener(this);
            }
			// Closing the window only hides the dialog, so it keeps its spinner values when the
			// part is clicked again.
			addWindowListener(new WA());
		}
		/**
		 * Integer spinner value plus the n suffix, so 180 becomes 180n; valid only for types 1, 7
		 * and 12, which create length and width.
		 */
		String get_length() {
		return(length.getValue().toString()+"n");
	
		}
		String get_width() {
		return(width.getValue().toString()+"n");
	
		}
		 /**
		  * Double spinners give text like "1.0" with no unit suffix; get_freq adds G, as in ".5G".
		  */
		 String get_capacitance() {
			return(capacitance.getValue().toString());
		}
        String get_DCvoltage() {
            return(dc_vol.getValue().toString());
        }
        String get_resistance() {
            return(resistance.getValue().toString());
        }
        /**
         * The amplitude spinner holds integers, so 10 gives 10 with no decimal point.
         */
        String get_ACvoltage() {
            return(ac_vol.getValue().toString());
        }     String get_freq() {
            return(ac_freq.getValue().toString()+"G");
        }
		
		
		
		
		
		/**
		 * O.K copies the spinner values into the parameter strings by type, Delete removes the
		 * part and nulls its strings, Rotate turns it a quarter and leaves the dialog open. Each
		 * branch repaints workPanel so the board matches.
		 */
		public void actionPerformed(ActionEvent ae)
		{
			if(ae.getSource()==ok)
			{
                System.out.println("HI ok button is pressed ");
                // Type 1 writes Pmos_l and Pmos_w, type 7 the Nmos pair and type 12 the Pmos_l_2
                // and Pmos_w_2 pair; this mapping decides where each value lands in the Simulate
                // request.
                if (comp_node[index].img_no == 1) {
                   Pmos_l = get_length() ;
                   Pmos_w = get_width() ;
                }
                else if (comp_node[index].img_no == 7) {
                   Nmos_l = get_length() ;
                   Nmos_w = get_width() ;
                }
                else if (comp_node[index].img_no == 12) {
                   Pmos_l_2 = get_length() ;
                   Pmos_w_2 = get_width() ;
                }
                else if (comp_node[index].img_no == 8) {
                   Capacitance = get_capacitance() ;
                }
                else if (comp_node[index].img_no == 11) {
                   Resistance = get_resistance();
                }
                else if (comp_node[index].img_no == 5) {
                  DC_vol = get_DCvoltage();
                }
                else if (comp_node[index].img_no == 6) {
                   AC_vol = get_ACvoltage();
                   AC_freq = get_freq();
                }
				setVisible(false);
				workPanel.repaint();
			}
			if(ae.getSource()==del)
			{
				System.out.println("HI  del is pressed ");
                // Flags the part, decrements its type count so its palette button works again, and
                // clears body and terminal cells; wires drawn to its terminals stay in place.
                comp_node[index].del = true ;
                comp_count[ comp_node[index].img_no]-- ;
                comp_node[index].remove_mat();
                if (comp_node[index].img_no == 1) {
                 Pmos_l = Pmos_w=null;
                }
                else if (comp_node[index].img_no == 7) {
                 Nmos_l = Nmos_w=null;
                }
                else if (comp_node[index].img_no == 12) {
                 Pmos_l_2=Pmos_w_2 = null ;
                }
                else if (comp_node[index].img_no ==8) {
                 Capacitance = null ;
                }
                else if (comp_node[index].img_no == 11) {
                 Resistance = null ;
                }
                else if (comp_node[index].img_no == 5) {
                 DC_vol= null ;
                }
                else if(comp_node[index].img_no == 6) {
                 AC_freq = AC_vol = null ;    
                }
                setVisible(false);
				workPanel.repaint();
				
			}
			// index serves both as the part's slot and as the value rotate writes into work_mat.
			if (ae.getSource()==rotate) {
                comp_node[index].rotate(index) ;
                 workPanel.repaint();
            }
		
		
		
		}///closing brace method	

		/**
		 * Hides rather than disposes, so the dialog cached in the dialog array stays usable.
		 */
		class WA  extends WindowAdapter 
		{
			public void windowClosing(WindowEvent we)
			{
				myDialog.this.setVisible(false);
			}
		}
	}
	

        /**
         * The drawing surface. Its mouse handlers switch between placement, wire drawing, dragging
         * and editing according to img_button_pressed, wire_button, node_drag and wire_drag, and
         * every hit test is a lookup of the pixel in the four matrices.
         */
        public class WorkPanel extends JPanel implements MouseMotionListener, MouseListener {
            /**
             * Runs during MyPanel's field initialization, before any node or line exists; every
             * cell starts at -1, so every lookup starts empty.
             */
            public WorkPanel() {
              Arrays.fill(comp_count, 0);
                addMouseMotionListener(this);
                addMouseListener(this);
                
                work_mat = new int[ work_panel_width][ work_panel_height];
                 end_points_mat = new int[work_panel_width][work_panel_height];
                 wire_mat = new int[work_panel_width][work_panel_height];
                 wire_points_mat = new int[work_panel_width][work_panel_height];
  
                for (int temp_x= 0 ; temp_x< work_panel_width;temp_x++) {
                    for ( int temp_y= 0 ; temp_y< work_panel_height;temp_y++) {
                        work_mat[temp_x][temp_y]= -1 ;
                        end_points_mat[temp_x][temp_y]  = -1  ;                       
                        wire_mat[temp_x][temp_y]  = -1  ;                       
                        wire_points_mat[temp_x][temp_y]  = -1  ;                       
                       
                    }
                }

            }
            
            /**
             * The panel is larger than the board's matrices. A point off the board, or so near its
             * edge that a snapped wire vertex's marks would leave them, is ignored by the mouse
             * handlers.
             */
            boolean off_board(int x, int y) {
                // With the 950 by 500 board, x must be 20..929 and y 20..479 to pass.
                return x < 20 || y < 20 || x >= work_panel_width - 20 || y >= work_panel_height - 20 ;
            }

            /**
             * In wire mode with a wire started, stretches its last vertex to the cursor snapped to
             * the grid: when x mod 10 is above 5 it takes x/20*20 + 20, otherwise x/20*20, so 137
             * gives 140 and 133 gives 120.
             */
            public void mouseMoved(MouseEvent e) {
                work_x = e.getX();
                work_y = e.getY();
              if(img_button_pressed == 3 && wire_button == 1)  {
               int right_work_x = ( work_x %10)> 5 ? (work_x/20)*20 + 20 : (work_x/20)*20 ; 
               int right_work_y = ( work_y % 10)> 5 ? (work_y/20)*20 + 20 : (work_y/20)*20 ;
               wire[total_wire-1].update2(right_work_x , right_work_y )  ;
               repaint() ;
              }
            }
            /**
             * Moves a wire end or a part with the cursor. Dragged positions snap down with
             * x/20*20, unlike the rounding used while laying wires.
             */
            public void mouseDragged(MouseEvent e) {

                work_x = e.getX();
                work_y = e.getY();
                
                //wire_drag_end = 1 for x1,y1 dragging and 2 for x2 , y2
                if ( wire_drag != -1) {
                  // Checked first because the moved end's grab square is stamped into
                  // wire_points_mat on release.
                  if(off_board(work_x, work_y)) return ;
                  if(wire_drag_end == 1) {
                   wire[wire_drag].update1( work_x/20 *20 ,  work_y/20 *20 ) ;
                }
                else {
                 wire[wire_drag].update2( work_x/20*20 , work_y/20*20 )  ;
                }
                repaint();
                }
                    
                else
                {
                  // Accepts the move only if a margin of 30 pixels around the body at the cursor
                  // lies inside the board and holds no other part; cells holding node_drag are
                  // allowed because the previous drag event marked this part again.
                  if(node_drag != -1) {
                   int temp_x , temp_y ;
                   boolean mat_flag = true ;
                   for ( temp_x = work_x-30 ; temp_x < work_x + comp_node[node_drag].width+30 ; temp_x++) {
                    for ( temp_y = work_y-30 ; temp_y < work_y + comp_node[node_drag].height +30 ; temp_y++) {
                     if( (temp_x > 20 && temp_y>20 && temp_x < work_panel_width
                     && temp_y < work_panel_height) && (work_mat[temp_x][temp_y] == -1 
                     || work_mat[temp_x][temp_y] == node_drag)) {
                     }
                     else {
                      mat_flag = false ;
                      break ;
                     }
                    }
                   }
                     // Also requires a square reaching max(width, height) on each side of the
                     // cursor to stay inside the board, which covers the body in all four quarter
                     // turns, for example x - height .. x after one turn.
                     if (mat_flag) {
                     int max_side = comp_node[node_drag].height ;
                     if ( comp_node[node_drag].width > max_side  ) {
                      max_side=comp_node[node_drag].width  ;   
                     }
                   for ( temp_x = work_x-max_side ; temp_x < work_x + max_side ; temp_x++) {
                    for ( temp_y = work_y-max_side ; temp_y < work_y + max_side ; temp_y++) {
                     if(temp_x > 20 && temp_y>20 && temp_x < work_panel_width
                     && temp_y < work_panel_height  ) {
                     }
                     else {
                      mat_flag = false ;
                      break ;
                     }
                    } 
                   } 
                     }
                   // A rejected position leaves the part where the last accepted event put it.
                   if(mat_flag==false) {
                                              
                    return ; 
                   }
                   
                  }
                    // Clear before moving the anchor: remove_mat needs the old position to find
                    // the cells it must reset.
                    if(node_drag != -1) {
                     comp_node[node_drag].remove_mat();
                     comp_node[node_drag].node_x=work_x/20*20;
                     comp_node[node_drag].node_y=work_y/20*20;
                     comp_node[node_drag].update_mat(node_drag) ;
                    }
                repaint() ;
                }
            
                

            }

            /**
             * Press and release arrive before click, so a part cleared by mousePressed has already
             * been marked again by mouseReleased when these lookups run.
             */
            public void mouseClicked(MouseEvent e) {

                work_x = e.getX();
                work_y = e.getY();
                if(off_board(work_x, work_y)) return ;
                
                // No palette choice: a click on a wire band offers to delete that wire, otherwise
                // a click on a part opens its dialog, or for input and output asks to delete it.
                // Wires are checked first, so where a band crosses a part the wire wins.
                if(img_button_pressed == -1) {
                                     
                 if(wire_mat[work_x][work_y] != -1) {
                  System.out.println("wire_mat[work_x][work_y]") ;
                  System.out.println(wire_mat[work_x][work_y]) ;
                                    
                 if (JOptionPane.showConfirmDialog( new  JFrame() , "Do u want to Delete Wire ?",
                                                                          "Wire", JOptionPane.YES_NO_OPTION) ==  JOptionPane.YES_OPTION) {
                  wire[wire_mat[work_x][work_y]].del()  ;
                  repaint() ;
                 
                 }
                  
                 }
                
                else if(work_mat[work_x][work_y] != -1)  { 
                int temp_index = work_mat[work_x][work_y] ;
                int temp_no = comp_node[temp_index].img_no  ;
                if (temp_no == 1 || temp_no == 7 || temp_no == 8 || temp_no == 2 
                 || temp_no  == 9 || temp_no == 12 || temp_no == 5 || temp_no == 6 || temp_no == 11) {
                 // Dialogs are created lazily and cached by slot; setVisible on a modal dialog
                 // blocks here until the dialog is hidden.
                 if(dialog[temp_index]==null) {
					fr[temp_index]=new JFrame();
					dialog[temp_index]=new myDialog(fr[temp_index],comp_str[temp_no],temp_index);	
				}
				dialog[temp_index].setVisible(true);
                
                }
                else if( temp_no == 4 || temp_no == 10) {
                 if ( JOptionPane.showConfirmDialog( new  JFrame() , "Do u want to Delete this comp ?",
                                                               "in_out", JOptionPane.YES_NO_OPTION) ==  JOptionPane.YES_OPTION) {
                  comp_node[temp_index].del() ;
                  comp_node[temp_index].remove_mat() ;
                  // Setting the count to 0 lets the palette offer the type again.
                  comp_count[temp_no] = 0 ;
                  repaint() ;
                 }
                }
                else {
                 // Any other type shows a message, except the part in slot 0.
                 if(temp_index!=0) {
                 JOptionPane.showMessageDialog(null, "You can't change value of this component !! :)");  
                 }
                }
               
  
                                                         
                }
                
               }
              else if (img_button_pressed == 3) {

                  
                	// Wire mode: a click must land within 4 pixels of a terminal, tested at the
                	// raw pixel, to start or finish a wire, while the vertex itself goes to the
                	// rounded grid point. A click elsewhere while laying adds a corner.
                	int right_work_x = ( work_x %10)> 5 ? (work_x/20)*20 + 20 : (work_x/20)*20 ; 
                	int right_work_y = ( work_y % 10)> 5 ? (work_y/20)*20 + 20 : (work_y/20)*20 ;
                	
                	
                	if(wire_button == 0 ) {
                	 if(end_points_mat[work_x][work_y] != -1) {
                	 // The new wire starts as a point; mouseMoved stretches it until the next
                	 // click.
                	 wire [total_wire++] = new line( right_work_x , right_work_y, right_work_x ,right_work_y) ;
                    repaint() ;
                	 wire_button = 1;
                	 }
                	 else {
                	     JOptionPane.showMessageDialog(null, "Wire could start OR end at the componet's connection points only ");    
                	 }
                	}
                	else {
                	 // Finishing: fixes the end, marks the wire's cells under index total_wire -
                	 // 1, and leaves wire mode with the selection icon reset.
                	 if (end_points_mat[work_x][work_y] != -1 ) {
                    wire[total_wire-1].update2(right_work_x,right_work_y) ;
                    repaint() ;
                    wire[total_wire-1].update_mat(total_wire-1)  ; 
                    
                    img_button_pressed = -1;
                    change_selected(0);
                    wire_button = 0 ;
                    System.out.println("Hi I am in want to leave :)"  );

                	 }
                	 else {
                   // Adds a corner at the current end; the wire stays unfinished and is not yet in
                   // the matrices.
                   wire[total_wire-1].update(right_work_x,right_work_y) ;
                   repaint() ;
                    System.out.println("wire[total_wire-1].end_index") ;
                    System.out.println(wire[total_wire-1].end_index) ;
                   
                   
                    
                	 }

                	}
                    }
                
                else {
                
                // Placement mode: builds the node at the cursor snapped down to the grid, sized by
                // type: transistors 40 by 80, ground 40 by 40, two-terminal parts 60 by 40, Vdd 40
                // by 60, input and output 40 by 20.
                if (img_button_pressed != -1 ) { draw_work = 1 ;}
                if (img_button_pressed == 1 || img_button_pressed == 7 || img_button_pressed == 12) { comp_node [total_comp] = new node( work_x/20*20, work_y/20*20, img_button_pressed , 40 , 80 ) ; }
               
                else if (img_button_pressed == 2   ) {comp_node [total_comp] = new node( work_x/20*20, work_y/20*20, img_button_pressed, 40 , 40 ) ;}
              
                else if (img_button_pressed == 8 || img_button_pressed == 5 
                              || img_button_pressed == 6 || img_button_pressed == 11) {comp_node [total_comp] = new node( work_x/20*20, work_y/20*20, img_button_pressed, 60 , 40 ) ;}
              
                else if (img_button_pressed == 9  ) {comp_node [total_comp] = new node( work_x/20*20, work_y/20*20, img_button_pressed , 40 , 60 ) ;}
                
               
                else if (img_button_pressed == 4 ||  img_button_pressed == 10   ) {comp_node [total_comp] = new node( work_x/20*20, work_y/20*20, img_button_pressed , 40 , 20 ) ;}
                
                 else {
                 comp_node [total_comp] = new node( work_x/20*20, work_y/20*20, img_button_pressed , 60 , 40 ) ;
                }
                
                System.out.println("img_button_pressed") ;
                System.out.println(img_button_pressed) ;
                
                
                // Same fit test as dragging, except that any marked cell rejects. Construction has
                // already stamped the terminal squares; the body, the count and the slot are
                // committed only when the test passes, and a later click builds into the same slot
                // again.
                boolean mat_flag = true ;
                int temp_x , temp_y ;
for ( temp_x = work_x-30 ; temp_x < work_x + comp_node[total_comp].width+30 ; temp_x++) {
                    for ( temp_y = work_y-30 ; temp_y < work_y + comp_node[total_comp].height +30 ; temp_y++) {
                     if( (temp_x > 20 && temp_y>20 && temp_x < work_panel_width
                     && temp_y < work_panel_height) && (work_mat[temp_x][temp_y] == -1 )) {
                     }
                     else {
                      mat_flag = false ;
                      break ;
                     }
                    }
                   }
                     if (mat_flag) {
                     int max_side = comp_node[total_comp].height ;
                     if ( comp_node[total_comp].width > max_side  ) {
                      max_side=comp_node[total_comp].width  ;   
                     }
                   for ( temp_x = work_x-max_side ; temp_x < work_x + max_side ; temp_x++) {
                    for ( temp_y = work_y-max_side ; temp_y < work_y + max_side ; temp_y++) {
                     if(temp_x > 20 && temp_y>20 && temp_x < work_panel_width
                     && temp_y < work_panel_height  ) {
                     }
                     else {
                      mat_flag = false ;
                      break ;
                     }
                    } 
                   } 
                     }
                 // A successful placement resets the palette choice, so each palette press places
                 // one part.
                 if(mat_flag) {
                  
                comp_node[total_comp].update_mat(total_comp) ;
                comp_count[img_button_pressed]++ ;
               
                total_comp = total_comp + 1 ;                 
                    
                 repaint();
                
                 img_button_pressed = -1;
                 draw_work = 0;
                 change_selected(0);
                 }
                } 
            
            }

            public void mouseEntered(MouseEvent e) {
            }

            public void mouseExited(MouseEvent me) {
            }

            /**
             * Ends a drag by marking the wire or part at its final position; the press had cleared
             * it so lookups during the drag ignored it.
             */
            public void mouseReleased(MouseEvent me)
            {
                if ( wire_drag != -1) {
                 wire[wire_drag].update_mat(wire_drag) ;
                 
                 wire_drag = -1 ;
                }
               else if( node_drag != -1) {
                  comp_node[node_drag].update_mat(node_drag) ;
                  node_drag = -1 ;
                  

                  
                 }
             }
            /**
             * Picks what a drag will move: a wire end if the pixel lies in a grab square,
             * otherwise a part, so wire ends take precedence. Either is cleared from the matrices
             * now and marked again on release.
             */
            public void mousePressed(MouseEvent me) {
              work_x = me.getX();
              work_y = me.getY();  
                if(off_board(work_x, work_y)) return ;
              System.out.println( work_mat[work_x][work_y]) ;
                if(wire_points_mat[work_x][work_y] != -1) {
                 wire_drag = wire_points_mat[work_x][work_y] ;
                 wire[wire_points_mat[work_x][work_y]].update_mat(-1) ;
                 wire_drag_end = 1 ;
                  System.out.println("wire_drag") ;
                 System.out.println(wire_drag) ;
                 // Chooses the end by x alone: end 2 if x2 lies within 10 pixels of the press,
                 // else end 1. With x1 = 100 and x2 = 300 a press at 302 moves end 2; when both
                 // ends share a column, end 2 wins.
                 for(int i= work_x-10 ; i<work_x+11 ; i++) {
                  if(i == wire[wire_drag].x2 ) {
                   wire_drag_end = 2 ;    
                  }   
                 } 
                }
                
                
               else if ( work_mat[work_x][work_y] != -1) { 
                 node_drag = work_mat[work_x][work_y] ;
                 comp_node[node_drag].remove_mat() ;
               }
              }
            
            /**
             * Draws under the scale transform: background, grid dots every 20 pixels, then each
             * undeleted part with its routine and label, then each undeleted wire on top.
             */
            public void paint(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
				g2.scale(scale_x, scale_y);
                g2.setColor(Color.darkGray);
                g.fillRect(0, 0, work_panel_width+500, work_panel_height+500);

			// grid points	
                g2.setColor(Color.lightGray);
                g2.setStroke(new BasicStroke(1));

                // The dots extend 400 pixels right of and 200 below the board.
                for (int i = 0; i< work_panel_width+400; i = i + 20)
                    for (int j = 0; j < work_panel_height+200; j = j + 20)
                        g2.fillOval(i - 1, j - 1, 3, 3);

                for ( int i =0 ; i< total_comp ; i++ ) {
                    if (comp_node [i].del == false ) {
                         if ( comp_node [i].img_no == 1) {
                            draw_nmos(g2,comp_node[i].node_x, comp_node[i].node_y, 20 , comp_node[i].angle);
                  	 g.setColor(Color.white);
                  	 g.drawString(comp_str[1],comp_node[i].node_x-10, comp_node[i].node_y + 10);
                         }
                         else if ( comp_node [i].img_no == 7 ) { 
                              draw_nmos(g2,comp_node[i].node_x, comp_node[i].node_y, 20, comp_node[i].angle);
                  	 g.setColor(Color.white);
                  	 g.drawString(comp_str[7],comp_node[i].node_x-10, comp_node[i].node_y + 10);
                         }
                         else if (comp_node [i].img_no == 2) {
                         draw_ground(g2,comp_node[i].node_x, comp_node[i].node_y, 20,comp_node[i].angle);
                         }
                        else if (comp_node[i].img_no == 8) {
                        draw_capacitor(g2,comp_node[i].node_x, comp_node[i].node_y, 20,comp_node[i].angle);
                	 g.setColor(Color.white);
                	 g.drawString(comp_str[8],comp_node[i].node_x + 30, comp_node[i].node_y + 50);
                        }
                        else if(comp_node[i].img_no == 12) {
                        draw_nmos(g2,comp_node[i].node_x, comp_node[i].node_y, 20,comp_node[i].angle);
            	 g.setColor(Color.white);
            	 g.drawString(comp_str[12],comp_node[i].node_x-10, comp_node[i].node_y + 10);
                        }
                        else if(comp_node[i].img_no == 5) {
                        draw_dc(g2,comp_node[i].node_x, comp_node[i].node_y, 20,comp_node[i].angle);
                	 g.setColor(Color.white);
                	 g.drawString(comp_str[5],comp_node[i].node_x + 30, comp_node[i].node_y + 50);
                             }                             else if(comp_node[i].img_no == 11) {
                        draw_current(g2,comp_node[i].node_x, comp_node[i].node_y, 20,comp_node[i].angle);
                	 g.setColor(Color.white);
                	 g.drawString(comp_str[11],comp_node[i].node_x + 30, comp_node[i].node_y + 50);
                        }
                        else if(comp_node[i].img_no == 6) {
                        draw_ac(g2,comp_node[i].node_x, comp_node[i].node_y, 20,comp_node[i].angle);
                	 g.setColor(Color.white);
                	 g.drawString(comp_str[6],comp_node[i].node_x +30, comp_node[i].node_y + 50);
                        }
                        else if ( comp_node[i].img_no == 9) {
                            draw_vdd(g2,comp_node[i].node_x,comp_node[i].node_y,20,comp_node[i].angle) ;
                            g.setColor(Color.white);
                	 g.drawString(comp_str[9],comp_node[i].node_x+30, comp_node[i].node_y + 10);
                        }
                       else if ( comp_node[i].img_no == 4) {
                        draw_input(g2,comp_node[i].node_x, comp_node[i].node_y ,20,comp_node[i].angle) ;
                        }
                       else if ( comp_node[i].img_no == 10) {
                        draw_output(g2,comp_node[i].node_x, comp_node[i].node_y ,20,comp_node[i].angle) ;
                       }
                         else{
                            // Types without a drawing routine fall back to their palette image at
                            // 50 by 50.
                            g2.drawImage(img[comp_node[i].img_no], comp_node [i].node_x, comp_node [i].node_y , work_img_width,work_img_height , this);
                         
                         
                      }
                     }
                    }
                

                g2.setStroke(new BasicStroke(4));
                for( int i=0; i < total_wire ; i++ ) {
                                        
                 if ( wire[i].del == false) {
                  g2.setColor(Color.red);
                  // Each step is an L: horizontal along the first vertex's y, then vertical at the
                  // second vertex's x, the same path update_wire_mat marks.
                  for(int j = 0 ; j<wire[i].end_index ; j++) {
                   g2.drawLine(wire[i].x[j], wire[i].y[j], wire[i].x[j+1], wire[i].y[j]) ;
                   g2.drawLine(wire[i].x[j+1], wire[i].y[j], wire[i].x[j+1], wire[i].y[j+1]) ; 
                  }
                 g2.setColor(Color.yellow);
                 // Yellow squares show the grab areas at both ends that wire_points_mat tracks.
                 g2.fillRect(wire[i].x1 - 4 , wire[i].y1-4 ,8 , 8 ) ;
                 g2.fillRect(wire[i].x2 -4 , wire[i].y2 -4 , 8 , 8) ;
                 }  
                                                                        
                }
                
            }
            
            
            /**
             * Draws a transistor in units of n, 20 for a 40 by 80 part: turns the graphics about
             * the anchor by angle, draws, then turns it back so later parts are unaffected. The
             * red squares at (0, 2n), (2n, 0) and (2n, 4n) are the terminals make_end_points
             * computes.
             */
            void draw_nmos(Graphics2D g2, int x, int y, int n , double angle) {
  g2.rotate(angle,x,y) ;
  g2.setColor(Color.yellow) ;
  g2.setStroke(new BasicStroke(4)) ;
        	g2.setColor(Color.green);
			g2.drawLine(x , y + 2*n , x + n, y + 2*n );//middle
			g2.drawLine(x + n , y + n/4 +n , x + n , y + 7*n/4 + n);//vertical
			g2.drawLine(x + n +n/4 , y + n/4 + n -7 , x + n +n /4 , y + 7*n/4 + n + 7);//vertical
			g2.drawLine(x +5*n/4, y +n/2 +n , x +2*n , y +n/2 +n );//bottom
			g2.drawLine(x +5*n/4, y +3*n/2 +n , x +2*n , y +3*n/2 +n );//up
	 		g2.drawLine(x +2*n, y  , x +2*n , y+3*n/2 );// vertical drain
	 		g2.drawLine(x +2*n, y + 4*n, x +2*n , y+5*n/2);// vertical sorce
		        g2.setStroke(new BasicStroke(4)) ;
 
		        g2.setColor(Color.red) ;
         		g2.fillRect( x - 4, y + 2*n -4 , 8 , 8) ;
         		g2.fillRect( x + 2*n -4 , y  -4 , 8 , 8) ;
         		g2.fillRect( x +2*n -4, y + 4*n - 4 , 8 , 8) ;

         		g2.setColor(Color.black) ;
         		g2.rotate(-angle,x,y) ;

            }
            /**
             * Same shape as draw_nmos with a small circle before the vertical line and the middle
             * line shortened to meet it.
             */
            void draw_cmos(Graphics2D g2, int x, int y, int n , double angle) {
  g2.rotate(angle,x,y) ;
  g2.setColor(Color.yellow) ;
        	g2.setColor(Color.green);
        	g2.drawOval(x+n-6,y+2*n-3,6,6);
		g2.setStroke(new BasicStroke(4)) ;
			g2.drawLine(x , y + 2*n , x + n -6, y + 2*n );//middle
			g2.drawLine(x + n , y + n/4 +n , x + n , y + 7*n/4 + n);//vertical
			g2.drawLine(x +5*n/4, y +n/2 +n , x +2*n , y +n/2 +n );//bottom
			g2.drawLine(x +5*n/4, y +3*n/2 +n , x +2*n , y +3*n/2 +n );//up
	 		g2.drawLine(x +2*n, y  , x +2*n , y+3*n/2 );// vertical drain
	 		g2.drawLine(x +2*n, y + 4*n, x +2*n , y+5*n/2);// vertical sorce
			g2.drawLine(x + n +n/4 , y + n/4 + n -7 , x + n +n /4 , y + 7*n/4 + n + 7);//vertical
		        g2.setStroke(new BasicStroke(4)) ;
 
		        g2.setColor(Color.red) ;
         		g2.fillRect( x - 4, y + 2*n -4 , 8 , 8) ;
         		g2.fillRect( x + 2*n -4 , y  -4 , 8 , 8) ;
         		g2.fillRect( x +2*n -4, y + 4*n - 4 , 8 , 8) ;

         		g2.setColor(Color.black) ;
         		g2.rotate(-angle,x,y) ;

            }
            /**
             * Two-terminal shape 3n wide; its terminals at (0, n) and (3n, n) match the
             * middle-of-edge positions of a 60 by 40 part.
             */
            void draw_capacitor(Graphics2D g2, int x, int y,int n, double angle) {
  g2.rotate(angle,x,y) ;
  g2.setColor(Color.yellow) ;

        	g2.setColor(Color.green);
			g2.setStroke(new BasicStroke(4)) ;
			g2.drawLine(x,y+ n,x + 5*n/4, y+n );
			g2.drawLine(x + 3*n, y+n , x + 7*n/4 ,y+ n);
			g2.drawLine(x +5*n/4, y +n/2 , x + 5*n/4, y + 3*n/2);
			g2.drawLine(x +7*n/4, y +n/2 , x + 7*n/4, y + 3*n/2);
		        g2.setStroke(new BasicStroke(4)) ;
 
		        g2.setColor(Color.red) ;
         		g2.fillRect(x-4,y + n - 4,8,8) ;
         		g2.fillRect(x + 3*n -4 , y + n -4 ,8 ,8);
 
    		        g2.rotate(-angle,x,y) ;

           }
           /**
            * Box-shaped two-terminal symbol with the same terminal positions as the capacitor.
            */
           void draw_resistor(Graphics2D g2, int x, int y, int n,double  angle) {
  g2.rotate(angle,x,y);
        	 g2.setColor(Color.yellow);
        	g2.drawString("R",x+ 5*n/4 + 1,y + n/2+15);
        	g2.setColor(Color.green);
		g2.setStroke(new BasicStroke(4)) ;
		g2.drawLine(x,y+n,x + 5*n/4 - 3, y+n ) ;
		g2.drawLine(x + 3*n,y+n ,x + 7*n/4 + 3, y+n );
		g2.setStroke(new BasicStroke(2)) ;
        	g2.drawLine(x + 5*n/4, y + n/2,x + 5*n/4, y + 3*n/2);
        	g2.drawLine(x + 5*n/4, y + n/2, x + 7*n/4, y + n/2);
        	g2.drawLine(x + 5*n/4, y + 3*n/2, x + 7*n/4, y + 3*n/2);
        	g2.drawLine(x + 7*n/4, y + n/2, x + 7*n/4, y + 3*n/2);
	        g2.setStroke(new BasicStroke(4)) ;
 
		g2.setColor(Color.red) ;
         	g2.fillRect(x-4,y + n - 4,8,8) ;
         	g2.fillRect(x + 3*n -4 ,y + n -4 ,8,8);

		g2.rotate(-angle,x,y) ;

            }
            /**
             * Vertical line from the terminal at (n, 0) down to three shrinking bars.
             */
            void draw_ground(Graphics2D g2, int  x, int y, int n,double angle) {
  g2.rotate(angle,x,y) ;
  g2.setColor(Color.yellow) ;
        	g2.setColor(Color.green);
			g2.setStroke(new BasicStroke(4)) ;
			g2.drawLine(x+n,y,x+n,y + 5*n/4 );
			g2.drawLine(x + n/2,y +5*n/4 , x + 3*n/2, y+5*n/4 );
			g2.drawLine(x +3*n/4, y+6*n/4 , x + 5*n/4, y+6*n/4);
			g2.drawLine(x +7*n/8, y+7*n/4 , x + 9*n/8, y+7*n/4);
			g2.setStroke(new BasicStroke(4)) ;
 
			g2.setColor(Color.red) ;
			g2.fillRect(x +n -4,y-4,8,8) ;
			g2.rotate(-angle,x,y) ;

            }
            /**
             * Terminal at (n, 0) atop a vertical line, with a diagonal stroke below it.
             */
            void draw_vdd(Graphics2D g2, int  x , int y, int n, double angle) {
  g2.rotate(angle,x,y) ;
  g2.setColor(Color.yellow) ;
        	g2.setColor(Color.green);
                g2.setStroke(new BasicStroke(4)) ;
			g2.drawLine(x +n,y,x+n,y + 2*n );
                g2.setStroke(new BasicStroke(4)) ;
 
			g2.drawLine(x ,y + 5*n/2 , x + 4*n/2, y +3*n/2 );
                g2.setStroke(new BasicStroke(4)) ;
                 g2.setColor(Color.red) ;
			g2.fillRect(x +n -4,y-4 ,8 ,8) ;
			g2.rotate(-angle,x,y) ;

            }
             
            /**
             * Terminal at (2n, 0), the right end of the top edge, where make_end_points puts type
             * 4's.
             */
            void draw_input(Graphics2D g2, int  x, int y,int n, double angle) {
           g2.rotate(angle,x,y) ;
  g2.setColor(Color.white) ;
  		g2.drawString("IN",x+5 , y + n - 5);
        	g2.setColor(Color.green);
			g2.setStroke(new BasicStroke(4)) ;
			g2.drawLine(x,y,x+2*n,y);
			g2.drawLine(x,y+n,x +  n, y+n );
			g2.drawLine(x,y,x,y +n);
			g2.drawLine(x+n,y+n ,x+3*n/2,y);
			g2.setStroke(new BasicStroke(4)) ;
 
			g2.setColor(Color.red) ;
			g2.fillRect(x +2*n -4,y-4 ,8 ,8) ;
      			g2.rotate(-angle,x,y) ;

            }
            
            /**
             * Terminal at the anchor, where make_end_points puts type 10's.
             */
            void draw_output(Graphics2D g2, int  x, int y,int n,double angle) {
     g2.rotate(angle,x,y) ;
  g2.setColor(Color.white) ;
                  	g2.drawString("OUT",x +n/2 , y + n - 5);
        	g2.setColor(Color.green);
			g2.setStroke(new BasicStroke(4)) ;
			g2.drawLine(x+n/2,y,x+3*n/2,y);
			g2.drawLine(x+n/2,y+n,x +  3*n/2, y+n );
			g2.drawLine(x+n/2,y,x+n/2,y +n);
			g2.drawLine(x+3*n/2,y,x+2*n,y+n/2);
			g2.drawLine(x+3*n/2,y+n ,x+2*n,y+n/2);
			g2.drawLine(x,y ,x+n/2,y);
 
			g2.setStroke(new BasicStroke(4)) ;
      			g2.setColor(Color.red) ;
			g2.fillRect(x -4,y-4 ,8 ,8) ;
           g2.rotate(-angle,x,y) ;

            }
            /**
             * Circle between the two terminals at (0, n) and (3n, n).
             */
            void draw_dc(Graphics2D g2, int  x, int y,int n,double angle) {
  g2.rotate(angle,x,y) ;
  g2.setColor(Color.yellow) ;
        	g2.setColor(Color.green);
			g2.setStroke(new BasicStroke(4)) ;
			g2.drawLine(x,y+n,x + 4*n/4, y+n );
			g2.drawLine(x + 3*n,y+n ,x + 9*n/4, y+n );
			
			g2.drawOval(x+4*n/4,y + n - 12,25,25);
			g2.drawLine(x+5*n/4,y + n ,x +  6*n/4, y+n );
			g2.drawLine(x+7*n/4,y+n ,x +  8*n/4, y+n );
			g2.drawLine(x+7*n/4+2,y+n-3 ,x +7*n/4+2, y+n+3);
 
			g2.setStroke(new BasicStroke(4)) ;
 
			g2.setColor(Color.red) ;
			
         		g2.fillRect(x-4,y+n-4,8,8) ;
         		g2.fillRect(x + 3*n -4,y+n-4,8,8) ;
      			g2.rotate(-angle,x,y) ;

            }

            /**
             * Like draw_dc with a larger circle; the right terminal square sits 1 pixel right of
             * 3n.
             */
            void draw_ac(Graphics2D g2, int  x, int y, int n,double angle) {
  g2.rotate(angle,x,y) ;
  g2.setColor(Color.yellow) ;
    
 		g2.drawString("AC",x +28, y + n +5);
        	g2.setColor(Color.green);
			g2.setStroke(new BasicStroke(4)) ;
			g2.drawLine(x,y+n,x + 4*n/4, y+n );
			g2.drawLine(x + 3*n+3,y+n ,x + 9*n/4+5, y+n );
			g2.setStroke(new BasicStroke(2)) ;
			g2.drawOval(x+4*n/4,y + n-15,30,30);
            		g2.setColor(Color.red) ;

			g2.drawLine(x+5*n/4-2,y + n ,x +  6*n/4-2, y+n );
			g2.drawLine(x+7*n/4+7,y+n ,x +  8*n/4+7, y+n );
			g2.drawLine(x+7*n/4+9,y+n-3 ,x +7*n/4+9, y+n+3);
 
			g2.setStroke(new BasicStroke(4)) ;
 
			g2.setColor(Color.red) ;
			
			g2.fillRect(x-4,y+n-4,8,8) ;
         		g2.fillRect(x + 3*n -3,y+n-4,8,8) ;
           g2.rotate(-angle,x,y) ;

            }
            
            /**
             * Circle with an arrow pointing right, terminals at (0, n) and (3n, n).
             */
            void draw_current(Graphics2D g2, int  x, int y, int n, double angle) {
  g2.rotate(angle,x,y) ;
  g2.setColor(Color.yellow) ;
        	g2.setColor(Color.green);
			g2.setStroke(new BasicStroke(4)) ;
			g2.drawLine(x,y+n,x + 4*n/4, y+n );
			g2.drawLine(x + 3*n,y+n ,x + 8*n/4, y+n );
			
			g2.drawOval(x+4*n/4,y + n - 10,20,20);
			g2.drawLine(x+5*n/4,y + n ,x +  7*n/4, y+n );
			g2.drawLine(x+7*n/4,y+n ,x +  7*n/4 -5, y+n - 5);
			g2.drawLine(x+7*n/4,y+n ,x +  7*n/4 -5, y+n + 5);
 			g2.setStroke(new BasicStroke(4)) ;
 
			g2.setColor(Color.red) ;
			
         		g2.fillRect(x-4,y+n-4,8,8) ;
			g2.fillRect(x + 3*n -4,y+n-4,8,8) ;

           g2.rotate(-angle,x,y) ;

            }
         }//closing of workpanel class
  /**
   * Shows the simulation output: make_graph loads the result file into the arrays, and paint plots
   * V_out against sample index and sends the points to a server script.
   */
  public class graph extends JPanel {
    String fileToRead = "outfile_new";
    StringBuffer strBuff;
    TextArea txtArea;
    String myline;
    JLabel l;
    URL tempfile=null;
    URLConnection cn=null;
    URL CGIurl = null ;
    /**
     * Room for 1005 samples; no_values says how many are filled.
     */
    double time[]=new double[1005],V_in[]=new double[1005],V_out[]=new double[1005];
    int no_values=0;
      
    /**
     * Reads the outfile resource next to the applet. Lines are skipped until one reads exactly
     * Values:, then each record takes 7 lines: the first only proves a record exists, then time,
     * V_out and V_in each sit on the second line of a pair and are taken from the text before the
     * first comma.
     */
    public void make_graph() {
        
    fileToRead = "outfile";
     URL url=null; 
    try{ 
      url=new URL(getCodeBase(),fileToRead);
       }
       catch (MalformedURLException eu) {System.out.println("I did't got the outfile to read :( :( So I am very said ");}
     
   
            
    // Any read or parse failure is printed and leaves no_values unchanged, though the arrays may
    // already be partly overwritten.
    try (InputStream is = url.openStream())
    {
    BufferedReader br = new BufferedReader( new InputStreamReader( is ));
    strBuff = new StringBuffer();
    myline = br.readLine();
     while(!myline.equals("Values:")) {
     myline=br.readLine();    
     }
     int i=0;
     while( ( myline=br.readLine()  ) != null) {
     br.readLine();
     myline=br.readLine();
     time[i] = Double.parseDouble( myline.split(",")[0] ) ;
     br.readLine();
     myline=br.readLine();
     V_out[i] = Double.parseDouble( myline.split(",")[0] ) ;
     br.readLine();
     myline=br.readLine();
     V_in[i] = Double.parseDouble( myline.split(",")[0] ) ;
     i++;
     }
no_values = i ;
 repaint() ;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
          
    }
    /**
     * Two decimals for axis labels, so 0.18*2 prints as 0.36.
     */
    public String strPre(double val) {
     return new DecimalFormat("0.00").format(val);
    }
    /**
     * Runs on every repaint and performs the network post each time: it plots, sends the samples,
     * then draws the axes.
     */
    public void paint(Graphics g) {
        System.out.println("Hi I am in the gpaint func of the exp1_graph class :)");

    
        
         Graphics2D g2= (Graphics2D)g;
            g2.setStroke(new BasicStroke(2));
        g2.setColor(new Color(204,255,255));
            g2.fillRect(0,0,1000,1500);
        
        g2.setColor(Color.lightGray);
	g2.setColor(Color.red);
	for(int i=0;i<no_values-1;i++) {
          // Each sample advances 2 pixels right; the voltage maps to y = 400 - round(100 * V), so
          // 1.1 V is drawn at y 290.
          g2.drawLine(40+(2*i), 400-(int)(Math.round(100*V_out[i])),40+(2*(i+1)),400-(int)(Math.round(100*V_out[i+1])));
          }
                        System.out.println("Idhar paunch gaya");        
       
       try
       {
        // The target is resolved against the page's document base rather than the code base.
        tempfile = new URL(getDocumentBase(),"/var/www/myExp9_a/myfile.php");
        System.out.println(tempfile.toString());
    System.out.println("COMPLETE1");
  }
  catch (Exception ex)
  {
   System.out.println("ERROR IS  " +ex);
  }
        try
        {
		cn = tempfile.openConnection();
		cn.setDoOutput(true);
        cn.setUseCaches(false);
        
        
        cn.setRequestProperty("content-type", "application/x-www-form-urlencoded");

        System.out.println("COMPLETE2");
                        String out_str;
                BufferedWriter out = new BufferedWriter(new OutputStreamWriter(cn.getOutputStream()));
                
            // Writes one val= field per sample except the last, each holding the time and V_out
            // form-encoded with a trailing newline; the fields are written back to back.
            for(int i=0;i<no_values-1;i++)
            {
            out_str="val=";
            
            out_str+=URLEncoder.encode(""+time[i]+" "+V_out[i]+"\n");
           System.out.println(out_str) ;
out.write(out_str);
            }
                                 out.flush();
                                 out.close();
            System.out.println("COMPLETE3");
            
            //read from the returned page
            BufferedReader in  	= new BufferedReader
                                (new InputStreamReader(cn.getInputStream()));
					String line;
        
       	 	// The reply is only printed; reading it completes the exchange.
       	 	while((line = in.readLine()) != null)
        		{
        		System.out.println(line);
        		}
        		in.close();
        }
  catch(Exception any)
    {   
        System.out.println("Can't make connection   " +any) ;
    }

        g2.setColor(Color.black);
       
       // Axis labels: x ticks every 30 pixels labelled 0.18 to 1.80, y labels every 30 pixels
       // labelled 0.10 to 1.50 going up from y 420.
       for(int i=0;i<10;i++) 
           g2.drawString(strPre(0.18*(i+1)),40+(30*(i+1)),450);
       
      for(int i=0;i<11;i++) g2.drawLine(40+30*(i+1), (400+40), 40+30*(i+1), (400+40-5));
   
       for(int i=0;i<15;i++)
           g2.drawString(strPre(0.10*(i+1)), 15, (450-30*(i+1)));

      for(int i=0;i<15;i++) g2.drawLine(35,(450-30*(i+1)), 40, (450-30*(i+1)));
         
         g2.setStroke(new BasicStroke(1));
        g2.drawLine(40, 20, 40, 480); // y axis
        g2.drawLine(0, 440, 380, 440); // x axis
g2.setColor(Color.blue);
g2.drawString("Vin (volt) --> ",  160, 460);
g2.drawString("Vout ",  2, 200);
g2.drawString("(volt) ",  2, 213);
	}
        
      
      
        }
	
	/**
	 * topPanel holds the title and the row with the experiment list and the Simulate, Full Graph
	 * and Layout buttons.
	 */
	JPanel topPanel =new JPanel();
	JButton simulate_button,graph_button;
	JComboBox exp_list ;
    JButton layout_button ;
    JSplitPane splitPane;
	
	//Panel for the right side simulation stuff
        JPanel rightPanel = new JPanel() ;
        graph waveRightPanel ;//panel showing the simulation output
	
        
	//Panel for the left side palette of various componets
        JPanel leftPanel = new JPanel() ;
        JSplitPane leftSplitPane ;
	JPanel toolPanel = new JPanel();
	JPanel toolPanelUp, toolPanelDown;
	JButton selected;
	JToolBar leftTool1 = new JToolBar(JToolBar.VERTICAL);
	/**
	 * Palette buttons with slots 1 to 6 used; button k of leftTool1 selects type k and button k of
	 * leftTool2 selects type k + 6.
	 */
	JButton[] img_button1 = new JButton[10] ;
        JToolBar leftTool2 = new JToolBar(JToolBar.VERTICAL);
	JButton[] img_button2 = new JButton[10] ;
       //this is the actual panel where we draw 
	WorkPanel workPanel = new  WorkPanel();
        URL base ;
	/**
	 * Lays out the palette and work area on the left and the notes and graph on the right, loads
	 * the images, and registers this panel as listener for every button and the experiment list.
	 */
	public MyPanel()
	{
		super(new BorderLayout());
                // A failure here is ignored and leaves base null, which the Layout and Full Graph
                // buttons then resolve against.
                try {
				base = getDocumentBase() ;
                }
                catch (Exception ex) {
                }
                leftPanel.setLayout(new BorderLayout() );
                leftPanel.setMinimumSize(new Dimension(900, 1000)) ;
        leftSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, toolPanel, workPanel);
        leftSplitPane.setOneTouchExpandable(true);
        leftSplitPane.setDividerLocation(0.20);
        leftPanel.add(leftSplitPane,BorderLayout.CENTER);
    	URL myURL ;
	//Left panels
	for(int i=1;i<=6;i++)	
	{
		  // Loads comp1 to comp6 from the classpath; a missing image still yields a button, just
		  // without an icon.
		  myURL = getClass().getResource("images4/comp"+ i +".jpg");    
	      if(myURL != null)
	      {
		      icon[i] = new ImageIcon(myURL);
		      img[i]= getImage(myURL);
		     
	      }
	      else
	      {
		      System.err.println("Couldn't find file: ");
	     	      icon[i] = null;
	      }
	      img_button1[i] = new JButton(icon[i]);
	      img_button1[i].setOpaque(true);
	      img_button1[i].setMargin(new Insets(0, 0, 0, 0));
	      img_button1[i].addActionListener(this);
	      img_button1[i].setBackground(Color.white);
              img_button1[i].setToolTipText(comp_str[i]);
	      leftTool1.add(img_button1[i]);
	}
	for(int i=1;i<=6;i++)
	{
		  myURL = getClass().getResource("images4/comp"+ (6+i) +".jpg");    
	      if(myURL != null)
	      {
		      icon[6+i] = new ImageIcon(myURL);
		      img[6+i]= getImage(myURL);
		      
	      }
	      else
	      {
		      System.err.println("Couldn't find file: ");
	     	      icon[6+i] = null;
	      }
	      img_button2[i] = new JButton(icon[i+6]);
	      img_button2[i].setOpaque(true);
	      img_button2[i].setMargin(new Insets(0, 0, 0, 0));
	      img_button2[i].addActionListener(this);
	      img_button2[i].setBackground(Color.white);
              img_button2[i].setToolTipText(comp_str[i+6]);
	      leftTool2.add(img_button2[i]);
	}
	toolPanel.setLayout(new BorderLayout());
	toolPanelUp = new JPanel();
        toolPanelDown = new JPanel();
	myURL = getClass().getResource("images4/comp0.gif");    
        if(myURL != null)
        {
	      icon[0] = new ImageIcon(myURL);
	     
        }
        else
        {
	      System.err.println("Couldn't find file: ");
	      icon[0] = null;
        }
	// The selection box; change_selected swaps its icon to the chosen type, 0 for none.
	selected = new JButton(icon[0]);
	selected.setBackground(Color.green);
        selected.setToolTipText(comp_str[0]);
	toolPanel.add(toolPanelUp,BorderLayout.CENTER);	

	JPanel topMostPanel = new JPanel() ;
        topMostPanel.setLayout(new BorderLayout()) ;
        JPanel lefttt = new JPanel() ;
        lefttt.add(new JLabel("<html> <FONT color=white size=6 ><b>Circuit Elements<b/><font/><html/>")) ;
        lefttt.setBackground(Color.magenta) ;
        lefttt.setBorder(BorderFactory.createRaisedBevelBorder());
        topMostPanel.add(lefttt, BorderLayout.NORTH) ;
        topMostPanel.add(new JLabel("<html> <br/><br/><html/>"),BorderLayout.CENTER) ;

	toolPanel.add(topMostPanel, BorderLayout.NORTH) ;
	
	toolPanel.add(toolPanelDown,BorderLayout.SOUTH);
	selected.setBorder(BorderFactory.createTitledBorder(" SELECTED COMPONENT ")) ;
	toolPanelDown.setBorder(BorderFactory.createTitledBorder(" AVAILABLE COMPONENTS ")) ;
	toolPanelDown.setBackground(Color.cyan);
	toolPanelUp.setLayout(new BorderLayout());
	toolPanelUp.add(selected, BorderLayout.NORTH ) ;
         toolPanelUp.add(new JLabel("<html> <br/><html/>"),BorderLayout.SOUTH) ;
	toolPanelDown.add(leftTool1);
        toolPanelDown.add(leftTool2);
	leftTool1.setFloatable(false);
	leftTool2.setFloatable(false);

	//make the graph panel
	rightPanel.setLayout(new BorderLayout()) ;
	JLabel heading = new JLabel("<html><FONT COLOR=white SIZE=6 ><B>SIMULATION OF CIRCUIT</B></FONT><br><br></html>",JLabel.CENTER) ;

    heading.setBorder(BorderFactory.createRaisedBevelBorder());
    rightPanel.setBackground(Color.magenta);
    waveRightPanel = new graph()  ;      

    rightPanel.add( waveRightPanel,BorderLayout.CENTER ) ;
    rightPanel.add(heading, BorderLayout.NORTH) ;

    waveRightPanel.setBackground(Color.cyan) ;

    JPanel notes_part = new JPanel() ;
    JLabel notes = new JLabel("<html><FONT COLOR=black SIZE=6>NOTES</FONT></html>",JLabel.CENTER) ;
    rightPanel.add(notes_part, BorderLayout.NORTH) ;
    notes_part.add(notes,BorderLayout.NORTH) ;
    notes_part.setBackground(Color.white) ;
    
    // Notes above the graph, split about 10 percent to 90 percent.
    JSplitPane myright = new JSplitPane(JSplitPane.VERTICAL_SPLIT, notes_part, waveRightPanel);
        myright.setOneTouchExpandable(true) ;
        myright.setDividerLocation(0.10) ;
    rightPanel.add( myright,BorderLayout.CENTER ) ;
    JTextArea temp = new JTextArea() ;
    temp.setPreferredSize(new Dimension(200, 80)) ;
    notes_part.add(temp,BorderLayout.CENTER) ;
    temp.setEditable(false) ;
      // The left side gets 1284 pixels before the divider.
      splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftPanel, rightPanel);
      splitPane.setDividerLocation(1284);   
      add(splitPane,BorderLayout.CENTER);
      add(topPanel,BorderLayout.NORTH);


	topPanel.setBackground(Color.blue);

	JPanel topBottom =new JPanel(new FlowLayout(FlowLayout.CENTER,100,10));
     JLabel list=new JLabel("<html><FONT COLOR=WHITE SIZE=6 > Design and characterization of a voltage-mode buffer and a current-mode buffer</FONT></html>",JLabel.CENTER);
     list.setBorder(BorderFactory.createEtchedBorder(Color.black, Color.black));
     topPanel.setLayout(new BorderLayout());
	topPanel.add(list,BorderLayout.CENTER);
	
	topPanel.add(topBottom,BorderLayout.SOUTH);
	URL myURL1 = getClass().getResource("images2/simulate1.png");    
	   
        URL myURL2 = getClass().getResource("images2/graph.gif");
	 
	if(myURL1 != null && myURL2!=null)
	{
			icon_simulate = new ImageIcon(myURL1);
		 icon_graph = new ImageIcon(myURL2);
	}
	else
	{
			System.err.println("Couldn't find file: ");
			icon_simulate = null;
			icon_graph=null;
	}
      
	// If either icon resource is missing, both buttons show text only.
	simulate_button = new JButton(" SIMULATE ",icon_simulate);
	if(icon_simulate != null) icon_simulate.setImageObserver(simulate_button);
	simulate_button.setToolTipText("For Simulation");
        String[] description ={"Complementary CMOS Logic" ,"Pseudo NMOS Logic" } ;
        exp_list = new JComboBox<String>(description) ;
        exp_list.setSelectedIndex(0) ;
	topBottom.add(exp_list);
	exp_list.addActionListener(this);
	topBottom.add(simulate_button);
	simulate_button.addActionListener(this);
	graph_button = new JButton(" Full Graph ",icon_graph);
	graph_button.setToolTipText("For Full Graph");
	topBottom.add(graph_button);
	graph_button.addActionListener(this);
	layout_button = new JButton(" Layout ");
	topBottom.add(layout_button);
	layout_button.addActionListener(this);
		JPanel botCenter = new JPanel(new FlowLayout());
      	add(botCenter,BorderLayout.SOUTH);
      	JLabel vlsiLabel = new JLabel("<html><FONT COLOR=WHITE SIZE=12 ><B>THIS IS VLSI EXPERIMENT</B></FONT></html>",JLabel.CENTER);	
      	setBorder(BorderFactory.createLineBorder(Color.black));
	}///constructor End
        /**
         * Builds a terminal adjacency table from undeleted wires whose two ends both lie in
         * terminal squares: each of the 21 codes gets up to 10 neighbours, recorded in both
         * directions. exp_type 0 passes when every code has a neighbour; exp_type 1 needs codes 0
         * to 11 connected and limits which codes 0, 1, 4 and 5 may join.
         */
        public boolean circuit_check() {
            int connect[][] = new int[21][10] ;
            int p1=0,p2=0,p3=0,p4=0,p5=0,p6=0 ;
            for(int i = 0 ; i<21 ; i++) {
             for(int j = 0 ; j<10 ; j++) {
              connect[i][j] = -1 ;         
             }   
            }
            System.out.println("total_wire") ;
            System.out.println(total_wire) ;
            for(int i=0 ; i<total_wire ; i++) {
             int x1 = wire[i].x1 ;
             int y1 = wire[i].y1 ;
             int x2 = wire[i].x2 ;
             int y2 = wire[i].y2 ;
             // Ends are looked up at x1,y1 and x2,y2 only; corners connect nothing.
             if(wire[i].del==false && end_points_mat[x1][y1] != -1 && end_points_mat[x2][y2] != -1) {
              int temp1 =  end_points_mat[x1][y1] ;
              int temp2 =end_points_mat[x2][y2]   ;
              int j1 = 0 ;
              // Appends at the first free slot; a wire from a terminal to itself is recorded twice
              // in the same list.
              while(connect[temp1][j1] != -1) { j1++ ; }
              connect[temp1][j1] = temp2 ;
              int j2= 0 ;
              while(connect[temp2][j2] != -1 ) {j2++ ; }
              connect[temp2][j2] = temp1 ; 
              
             }   
            }
            if(exp_type == 0) {
            for(int i = 0 ; i <21 ; i++) {
             if(connect[i][0] == -1) {return false ;}   
            }
             return true ;
            }
            else  if(exp_type ==1) {
           for(int i = 0 ; i <12 ; i++) {
            if(connect[i][0] == -1) {return false ;}   
           }
            // Each of these loops scans until the first -1, so an empty list would pass; codes 0
            // to 11 were already required to be non-empty above.
            for(int i = 0 ; connect[0][i] != -1 ; i++) {
             if(connect[0][i] != 9 &&  connect[0][i] != 0 ) {return false ;}   
            }
           for(int i = 0 ; connect[1][i] != -1 ; i++) {
            if(connect[1][i] != 3 && connect[1][i] != 6 && connect[1][i] != 7 && connect[1][i] != 11 && connect[1][i]
            != 1) {return false ;}   
           }
           for(int i = 0 ; connect[4][i] != -1 ; i++) {
            if(connect[4][i] != 8 && connect[4][i] != 6 && connect[4][i] != 7 && connect[4][i] != 2 && connect[4][i]
            != 4) {return false ;}   
           }
           for(int i = 0 ; connect[5][i] != -1 ; i++) {
            if(connect[5][i] != 5 && connect[5][i] != 10) {return false ;}   
           }
           
            return true ;
           }
            else {
          return true ; 
            }
        }
	/**
	 * Shows icon[no] in the selection box; a null icon leaves the box blank.
	 */
	public void change_selected(int no) 
	{
		selected.setIcon(icon[no]);
		
	}
	//ACTION PERFORMED BY OR VIA THE BUTTONS
	public void actionPerformed(ActionEvent e) {
		// Dispatches by source: the experiment list sets exp_type, Simulate runs the server round
		// trip, Layout and Full Graph open a page, and each palette button arms placement or wire
		// mode.
		if(e.getSource()==exp_list) {
         if( ((JComboBox) e.getSource()).getSelectedIndex() == 1) {
          exp_type = 1 ;  
         }
         else {
          exp_type = 0 ;
         }
         }
        else if(e.getSource()==simulate_button)
		{
            System.out.println("simulate_button");
            // The check result is only printed; the request below is sent either way.
            if(circuit_check()) {
            System.out.println("Circuit Correct :)") ;    
            }
            URL CGIurl_1 = null;
            // Joins the eleven parameter strings with underscores in a fixed order: the Nmos pair,
            // Capacitance, Resistance, DC, AC amplitude and frequency, then the two Pmos pairs.
            // With the initial values this is 180n_90000n_1_1_1.1_10_.5G_180n_90000n_180n_30000n,
            // which form encoding leaves as is since it holds only letters, digits, dots and
            // underscores.
            String toSend = "comp="+URLEncoder.encode(Nmos_l+"_"+Nmos_w+"_"+Capacitance+"_"+Resistance+"_"+DC_vol+"_"+AC_vol+"_"+AC_freq+"_"+Pmos_l+"_"+Pmos_w+"_"+Pmos_l_2+"_"+Pmos_w_2);
            try{ 
            	// The script depends on exp_type; a failure leaves CGIurl_1 null and the post
            	// below ends in its catch.
            	if(exp_type == 0) {
                 CGIurl_1=new URL(getDocumentBase(),"myFile.php");
                 System.out.println(CGIurl_1.toString());
                }
              else if(exp_type == 1) {
                  CGIurl_1=new URL(getDocumentBase(),"exp1_pseudo_simulate.php");
                 System.out.println(CGIurl_1.toString());
               }
           }
            catch (Exception ex)
            {}
            
  
  
			URLConnection cn=null;
			
  
         try
  		 {
	    	// Writing a body makes the request a POST; the reply is read and printed before the
	    	// result file is loaded.
	    	cn = CGIurl_1.openConnection();
	    	cn.setDoOutput(true);
            cn.setUseCaches(false);
                  BufferedWriter out = new BufferedWriter(new OutputStreamWriter(cn.getOutputStream()));
           out.write(toSend);
           out.flush();
           out.close();
        	
		//read from the returned page
	        BufferedReader in  	= new BufferedReader
                                (new InputStreamReader(cn.getInputStream()));
					String line;
        
			while((line = in.readLine()) != null)
				{
					System.out.println(line);
				}
			in.close();
  		}
  		catch(Exception any)
		{   
		    System.out.println("Can't make connection other   " +any) ;
               }
             // Runs even if the post failed, reading whatever result file is present.
             waveRightPanel.make_graph();
               waveRightPanel.repaint();
                   waveRightPanel.setVisible(true);
                   URL url = getClass().getResource("img.html");
// Also opens the img.html resource in a new browser window.
getAppletContext().showDocument(url,"_blank");
             // Full Graph refuses to open until this is set.
             simulate_flag = true ;
		}
                
		else if (e.getSource() == layout_button) {
                 System.out.println("layout_button") ;
                 try { 
                  // Opens the server page relative to base in a window named by the second
                  // argument; failures are ignored.
                  URL myURL = new URL(base , "exp1_fullgraph.php?name=Robin") ;
                  getAppletContext().showDocument(myURL,"Layout Design ") ;
                 }
                 catch(Exception ex) {
          
                 }
                               
		}
         else if (e.getSource() == graph_button) {
 System.out.println("graph_button") ;
if(simulate_flag) {
try { 
URL myURL = new URL(base , "exp1_fullgraph.php?name=Robin") ;
getAppletContext().showDocument(myURL,"Output Exp 1 ") ;
                 }
                 catch(Exception ex) {
          
                 }
            }
  else {
  JOptionPane.showMessageDialog(null, "Circuit is not simulated , Please Simulate it and press Full Graph Button again");
  }
          }

      else if (e.getSource()==img_button1[1]) {
        // Each part button arms placement only while its type's count is 0; the wire button, type
        // 3, has no such limit.
        if(comp_count[1] == 0) {
         img_button_pressed = 1 ;
         change_selected(1) ; 
           	}
        else {JOptionPane.showMessageDialog(null, "You already have this component !! :)");   }
      }
		
        else if (e.getSource()==img_button1[2]) {
        if (comp_count[2] == 0) {
         img_button_pressed = 2 ;
         change_selected(2) ; 
           	}
        else {JOptionPane.showMessageDialog(null, "You already have this component !! :)");   }
           }
        else if (e.getSource()==img_button1[3]) {
          img_button_pressed = 3 ;
          change_selected(3) ;
        }
          
        else if (e.getSource()==img_button1[4]) {
        if( comp_count[4] == 0) {
         img_button_pressed = 4 ;
         change_selected(4) ;  
           	}
        else {JOptionPane.showMessageDialog(null, "You already have this component !! :)");   }
        }

        else if (e.getSource()==img_button1[5]) {
        if (comp_count[5] == 0) {
         img_button_pressed = 5 ;
         change_selected(5) ; 
           	}
        else {JOptionPane.showMessageDialog(null, "You already have this component !! :)");   }
        }

        else if (e.getSource()==img_button1[6]) {
        if (comp_count[6] == 0) {
         img_button_pressed = 6 ;
         change_selected(6) ; 
           	}
        else {JOptionPane.showMessageDialog(null, "You already have this component !! :)");   }
        }

        else if (e.getSource()==img_button2[1]) {
        // leftTool2 buttons are offset by 6, so button 1 arms type 7.
        if (comp_count[7] == 0) {
         img_button_pressed = 7 ;
         change_selected(7) ; 
           	}
        else {JOptionPane.showMessageDialog(null, "You already have this component !! :)");   }
        }


        else if (e.getSource()==img_button2[2]) {
        if ( comp_count[8] == 0) {
         img_button_pressed = 8 ;
         change_selected(8) ; 
           	}
        else {JOptionPane.showMessageDialog(null, "You already have this component !! :)");   }
        }

        else if (e.getSource()==img_button2[3]) {
        if (comp_count[9] == 0) {
         img_button_pressed = 9 ;
         change_selected(9) ; 
           	}
        else {JOptionPane.showMessageDialog(null, "You already have this component !! :)");   }
        }

        else if (e.getSource()==img_button2[4]) {
        if (comp_count[10] == 0) {
         img_button_pressed = 10 ;
         change_selected(10) ; 
           	}
        else {JOptionPane.showMessageDialog(null, "You already have this component !! :)");   }
        }


        else if (e.getSource()==img_button2[5]) {
        if(comp_count[11] == 0) {
         img_button_pressed = 11 ;
         change_selected(11) ; 
           	}
        else {JOptionPane.showMessageDialog(null, "You already have this component !! :)");   }
        }

        else if (e.getSource()==img_button2[6]) {
        if(comp_count[12] == 0) {
         img_button_pressed = 12 ;
         change_selected(12) ; 
           	}
        else {JOptionPane.showMessageDialog(null, "You already have this component !! :)");   }
        }

   }

 /**
  * MyPanel's own motion handlers; the board's mouse events go to WorkPanel, which registers itself
  * as their listener.
  */
 public void mouseDragged(MouseEvent me) {
   
  }
    public void mouseMoved(MouseEvent me) {
            System.out.println("In Right Panel ");

  }

        
    }//class end

}

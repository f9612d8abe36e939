/*
 * Hosts the app's main screen: a toolbar, a side drawer whose menu swaps fragments in
 * R.id.container, and a drawer header showing CNS_Config.Nome_Usuario. onCreate builds the drawer
 * first and then caches the menu items in public static fields, which fragments such as RH_Vagas
 * read in onResume to check their own entry. Fragment swaps are never put on the back stack. Back
 * navigation is therefore driven by Temp_Principal: each shown fragment stores the fragment to
 * return to and whether back should close the app, and onBackPressed reads both.
 */
package com.br.welbevex.Modulos;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.br.welbevex.Config.CNS_Config;
import com.br.welbevex.Modulos.Recrutamento.RH_Inscricoes_Realizadas;
import com.br.welbevex.Modulos.Recrutamento.RH_Vagas;
import com.br.welbevex.R;
import com.br.welbevex.Temporarios.Temp_Principal;

public class Principal extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Drawer parts are public static so other classes can reach this activity's views; each
     * onCreate overwrites them.
     */
    public static DrawerLayout drawer;
    public static NavigationView navigationView;
    public static ActionBarDrawerToggle toggle;
    public static Toolbar toolbar;
    TextView Txt_Nome;
    /**
     * These are null until the first onCreate runs Componentes, so fragments reading them in
     * onResume rely on this activity having been created first.
     */
    public static MenuItem Item_Menu_Lateral_Inicial, Item_Menu_Principal_Lateral_Salario, Item_Menu_Principal_Ouvidoria,Item_Menu_Principal_Lateral_RH_Vagas,Item_Menu_Principal_Lateral_RH_Inscricoes,Item_Menu_Principal_Lateral_Decimo,Item_Menu_Principal_Lateral_Ferias;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.principal);
        // Must run before Componentes, which reads the navigationView set here.
        MontandoMenuLateral();
        Componentes();
        // On recreation the fragment manager restores the shown fragment itself, so Home is added
        // only on a fresh start; adding it again would put a second fragment in the container.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.container, new Home()).commit();

    }

    /*Fachada para Montar o menu lateral*/
    private void MontandoMenuLateral() {
        //Barra superior
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //Barra lateral DrawerLayout
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation button to the drawer; syncState makes its icon
        // match the drawer's current open or closed state.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        //Barra lateral NavigationView
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint keeps each menu icon in its own drawable colours instead of the theme tint.
        navigationView.setItemIconTintList(null);
        // Marks the first menu entry as selected at start, to match the Home fragment added in
        // onCreate.
        navigationView.getMenu().getItem(0).setChecked(true);
        navigationView.setItemIconTintList(null);
    }

    private void Componentes() {
        Txt_Nome = (TextView) navigationView.getHeaderView(0).findViewById(R.id.Titulo_Barra_Lateral_Txt_Nome);
        Txt_Nome.setText(CNS_Config.Nome_Usuario);

        /*Usado para poder acessar o item do menu lateral posteriomente*/
        Item_Menu_Lateral_Inicial = navigationView.getMenu().findItem(R.id.Menu_Principal_Lateral_Inicial);
        Item_Menu_Principal_Lateral_Salario = navigationView.getMenu().findItem(R.id.Menu_Principal_Lateral_Salario);
        Item_Menu_Principal_Ouvidoria = navigationView.getMenu().findItem(R.id.Menu_Principal_Lateral_Ouvidoria);
        Item_Menu_Principal_Lateral_RH_Vagas = navigationView.getMenu().findItem(R.id.Menu_Principal_Lateral_RH_Vagas);
        Item_Menu_Principal_Lateral_RH_Inscricoes = navigationView.getMenu().findItem(R.id.Menu_Principal_Lateral_RH_Incricoes);
        Item_Menu_Principal_Lateral_Decimo = navigationView.getMenu().findItem(R.id.Menu_Principal_Lateral_Decimo);
        Item_Menu_Principal_Lateral_Ferias = navigationView.getMenu().findItem(R.id.Menu_Principal_Lateral_Ferias);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first. Otherwise, when Fechar_App is false, the
        // container is replaced with Temp_Principal.Frag_Anterior and the activity stays open.
        // Only when Fechar_App is true does the default back behaviour run.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (!Temp_Principal.Fechar_App) {
                getSupportFragmentManager().beginTransaction().replace(R.id.container, Temp_Principal.Frag_Anterior).commit();
                return;
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each tap builds a new fragment instance, so the chosen screen reloads its data. An id
        // with no branch leaves the container as it is but still closes the drawer. Returning true
        // lets the NavigationView show the tapped item as selected.
        int id = item.getItemId();
        if (id == R.id.Menu_Principal_Lateral_Inicial) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new Home()).commit();
        } else if (id == R.id.Menu_Principal_Lateral_Ouvidoria) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new Ouvidoria()).commit();
        } else if (id == R.id.Menu_Principal_Lateral_Salario) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new Contra_Cheque()).commit();
        }  else if (id == R.id.Menu_Principal_Lateral_Decimo) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new Extrato_Decimo()).commit();
        }  else if (id == R.id.Menu_Principal_Lateral_Ferias) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new Extrato_Ferias()).commit();
        }  else if (id == R.id.Menu_Principal_Lateral_RH_Vagas) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new RH_Vagas()).commit();
        }  else if (id == R.id.Menu_Principal_Lateral_RH_Incricoes) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new RH_Inscricoes_Realizadas()).commit();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}

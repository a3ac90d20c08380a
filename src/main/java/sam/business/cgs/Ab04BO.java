/*
 * Builds a Swing tree model of formula variables: a root named "Variáveis" with one node per
 * EntidadeFormula. Under each entity, comporFilhos adds the entity's labelled fields, then the
 * remaining columns of its table taken from the Aa13 dictionary. A column that refers to another
 * table gets an "Abrir" placeholder child. expandirNode later swaps that placeholder for the
 * referenced table's columns, so related tables load lazily, one level per expansion.
 */
package sam.business.cgs;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.tree.DefaultMutableTreeNode;

import sam.dao.cas.Aa13DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.types.ListResultSet;
import sam.vo.cadastro.Aa12;
import cadastro.EntidadeFormula;
import cadastro.PropriedadeFormula;
import cadastro.TreeNodeFormula;

/**
 * Classe responsável por prover operações para manipulação de caixa de árvore
 * de variáveis.
 *
 */
public class Ab04BO extends ProcessoMultitec {

    /**
     * Método responsável por compor o modelo da árvore
     *
     * @return modelo da árvore
     */
    public DefaultMutableTreeNode getTreeNode(final List<EntidadeFormula> entidades) {
	final DefaultMutableTreeNode raiz = new DefaultMutableTreeNode("Variáveis");
	for (final EntidadeFormula entidadeFormula : entidades) {
	    // An entity counts as editable as soon as one of its fields is editable.
	    boolean editavel = false;
	    if (entidadeFormula.getCampos() != null) {
		for (final PropriedadeFormula pf : entidadeFormula.getCampos()) {
		    if (pf.isEditavel()) {
			editavel = pf.isEditavel();
			break;
		    }
		}
	    }
	    // The node name is the entity class's simple name in lower case.
	    final TreeNodeFormula tnf = new TreeNodeFormula(
		    entidadeFormula.getEntidadeClass().getSimpleName().toLowerCase(), entidadeFormula.getLabel(),
		    false, null, editavel, null);
	    final DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(tnf);
	    this.comporFilhos(newNode, entidadeFormula.getEntidadeClass().getSimpleName(),
		    entidadeFormula.getLabel(), entidadeFormula.getCampos());
	    raiz.add(newNode);
	}
	return raiz;
    }

    /**
     * Método responsável por compor o modelo das sub árvores
     */
    private void comporFilhos(final DefaultMutableTreeNode tree, final String nomeTabela,
	    final String descrTabela, final Set<PropriedadeFormula> campos) {

	final Aa13DAO aa13Dao = RootDAO.factory.getAa13DAO();

	// Table names in this set make a referencing column's node be named tableByColumn rather than
	// just the table name.
	final Set<String> fks = aa13Dao.findFkAndTabelaByEqualsFkAndTabela(nomeTabela);

	Set<String> hashNomes = null;
	if (campos != null) {
	    hashNomes = new HashSet<String>();
	    for (final PropriedadeFormula pf : campos) {
		if (pf.getLabel() != null) {
		    final TreeNodeFormula tnf = new TreeNodeFormula(pf.getNome(), pf.getLabel(),
			    pf.isEditavel(), null, false, pf.getTipoSamDic());
		    tree.add(new DefaultMutableTreeNode(tnf));
		}
		// Every field name, labelled or not, goes into the exclusion set in upper case, so the
		// dictionary query does not repeat it. Fields without a label are hidden entirely.
		hashNomes.add(pf.getNome().toUpperCase());
	    }
	}

	final ListResultSet campos1 = aa13Dao.findCamposByTabelaAndNotInNomes(hashNomes, nomeTabela);
	for (int i = 0; i < campos1.size(); i++) {
	    String nome = campos1.getString(i, "aa13nome");
	    // Example: a column ENTREGA referring to table ABE01 is named "abe01ByEntrega" when ABE01
	    // is in fks, and "abe01" otherwise.
	    if (campos1.getString(i, "aa12nome") != null) {
		if (fks.contains(campos1.getString(i, "aa12nome"))) {
		    final String secondLevel = nome.substring(0, 1).toUpperCase()
			    + nome.substring(1, nome.length()).toLowerCase();
		    nome = campos1.getString(i, "aa12nome").toLowerCase() + "By" + secondLevel;
		} else {
		    nome = campos1.getString(i, "aa12nome").toLowerCase();
		}
	    }
	    final TreeNodeFormula tnf = new TreeNodeFormula(nome, campos1.getString(i, "aa13descr"),
		    false, campos1.getString(i, "aa12nome"), false, campos1.getString(i, "aa13tipo"));
	    final DefaultMutableTreeNode node = new DefaultMutableTreeNode(tnf);
	    tree.add(node);
	    // The placeholder makes the node expandable in a JTree; expandirNode removes it before
	    // loading the real children.
	    if (tnf.getTabelaFk() != null) {
		node.add(new DefaultMutableTreeNode("Abrir")); //$NON-NLS-1$
	    }
	}
    }

    /**
     * Método responsável por expandir um nó já existente.
     *
     */
    public void expandirNode(final DefaultMutableTreeNode node) {
	// Expects the placeholder to be the first child and the TreeNodeFormula's tabelaFk to resolve
	// to an Aa12 record. No field set is passed, so every column of that table is listed.
	if (node.getUserObject() instanceof TreeNodeFormula) {
	    node.remove(0);
	    final Aa12 tab = RootDAO.factory.getAa12DAO()
		    .findByUniqueKey(((TreeNodeFormula) node.getUserObject()).getTabelaFk());
	    this.comporFilhos(node, tab.getAa12nome(), tab.getAa12descr(), null);
	}
    }
}

/*
 * Holds business logic for item compositions: it saves a production process's component list and
 * builds a Swing tree of a composition. gravarComposicao replaces the Ab7611 components of an
 * Ab761 in one transaction. getTreeNodeComposicao walks rows of processes and components and nests
 * process nodes under the item root and component nodes under each process. It calls itself for
 * components that have their own composition. comporTreeNode creates and attaches every child
 * node.
 */
package sam.business.cgs;

import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

import sam.dao.cgs.Ab76111DAO;
import sam.dao.cgs.Ab761DAO;
import sam.dao.cgs.Ab76DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.ResultSetControl;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import cadastro.Ab761;
import cadastro.Ab7611;
import cadastro.TreeNodeComposicao;

/** 
 * sam.business.cgs
 * Classe CGS1010BO.java
 * <BR>
 * Descricao: Classe com métodos de negócio para os processos de processamento da HT CGS1010.<br>
 */
public class CGS1010BO extends ProcessoMultitec{
    /**
     * All three DAOs are used only by getTreeNodeComposicao.
     */
    private Ab761DAO processoProducaoDao = RootDAO.factory.getAb761DAO();
    private Ab76DAO composicaoDao = RootDAO.factory.getAb76DAO();
    private Ab76111DAO componenteFormulaItemDao = RootDAO.factory.getAb76111DAO();

    /**
     * Clears the current component set, then adds the given components in list order, checking for
     * cancellation before each one. Any exception rolls the transaction back and is rethrown, and
     * the session is always closed.
     */
    public void gravarComposicao(Ab761 processoProducao, List<Ab7611> componentes) throws ThreadCanceladaException, Exception, ValidacaoException{
	Transaction t = null;
	try{
	    t = this.openTransaction();
	    t.beginTransaction();

	    // Limpa a Composicao
	    if(processoProducao.getAb7611s() != null)
		processoProducao.getAb7611s().clear();

	    Ab761DAO ppDao = RootDAO.factory.getAb761DAO();
	    if(componentes != null && componentes.size() > 0){
		Iterator<Ab7611> ite = componentes.iterator();
		Ab7611 componente;
		while (ite.hasNext()){
		    if(this.isCancelado())
			throw new ThreadCanceladaException();

		    componente = ite.next();		    
		    this.setMensagem("Gravando composição - Seqüência " + componente.getAb7611seq());
		    
		    processoProducao.addToAb7611s(componente);
		}
		// The process is saved only when componentes has entries. With a null or empty list the
		// set is cleared in memory, but nothing is saved here before the commit.
		ppDao.saveOrUpdate(processoProducao);
	    }

	    RootDAO.commit(t);
	} catch (Exception ex){
	    RootDAO.rollback(t);
	    throw ex;
	} finally{
	    RootDAO.closeSession(t);
	}
    }
    
    /**
     * Returns a root node for item idAb76, with one child per process code. The qt value is passed
     * to the query and stored on the root.
     */
    public TreeNode getTreeNodeComposicao(Long idAb76, String codigo, String label, Integer mps, Decimal qt, int formula) throws Exception, ThreadCanceladaException{
	ResultSetControl rsc = null;
	super.setMensagem("Exibindo a composição do item " + label);
	try{
	    TreeNodeComposicao tnv = new TreeNodeComposicao();
	    tnv.setIdAb76(idAb76);
	    tnv.setCodigo(codigo);
	    tnv.setLabel(label);
	    tnv.setMps(mps);
	    tnv.setQuantidade(qt);
	    tnv.setFormula(formula);
	    DefaultMutableTreeNode root = new DefaultMutableTreeNode(tnv);

	    rsc = this.processoProducaoDao.findProcessoAndComponentesByComposicao(idAb76, qt);	    
	    // The first row is read outside the loop because it always opens the first process node.
	    // The loop below repeats the same component handling for the remaining rows.
	    if(rsc.next()){
		if(this.isCancelado())
		    throw new ThreadCanceladaException();
		
		super.setMensagem("Exibindo a composição do processo " + rsc.getString("ab73codigo") + "-" + rsc.getString("ab73descr"));
		
		DefaultMutableTreeNode root2 = this.comporTreeNode(root, null, rsc.getString("ab73codigo"), rsc.getString("ab73descr"), null, new Decimal(0), 0, null, false);
		String codigoProcessoAnterior = rsc.getString("ab73codigo");
		// Valida o primeiro registro futuro dos próx registros pq NÃO considerara o next mais acima do while
		if(rsc.getLong("ab50id") != null){
		    // If the component item has its own composition for this formula, recursion turns it
		    // into a full subtree.
		    Long idAb76Proximo = this.composicaoDao.findIdComposicaoByItemAndFormula(rsc.getLong("ab50id"), rsc.getInteger("ab7611formula"));
		    if(idAb76Proximo != null){// Tem composição
			MutableTreeNode child = (MutableTreeNode) this.getTreeNodeComposicao(
			    idAb76Proximo, rsc.getString("ab50codigo"), rsc.getString("aa50na"), rsc.getInteger("ab50mps"), rsc.getDecimal("ab7611qt"), rsc.getInteger("ab7611formula"));
			root2.add(child);
		    }else{// Nao tem composicao
			// Here idAb76Proximo is always null, so the leaf carries no composition id.
			DefaultMutableTreeNode root3 = this.comporTreeNode(root2, idAb76Proximo, rsc.getString("ab50codigo"), rsc.getString("aa50na"), rsc.getInteger("ab50mps"), rsc.getDecimal("ab7611qt"),
			    rsc.getInteger("ab7611formula"), rsc.getString("ab50umu"), false);

			// Coloca os itens alternativos na composicao
			Long idComponenteFormula = rsc.getLong("ab7611id");
			// The component line's alternate items are placed under the component node with alt
			// set and formula 0.
			ListResultSet listCfis = this.componenteFormulaItemDao.findByIdItemComponentes(idComponenteFormula, rsc.getDecimal("ab7611qt"));
			if(listCfis != null && listCfis.size() > 0){
			    for (int i = 0; i < listCfis.size(); i++) {
				this.comporTreeNode(root3, null, listCfis.getString(i, "ab50codigo"), listCfis.getString(i, "aa50na"), listCfis.getInteger(i, "ab50mps"), listCfis.getDecimal(i, "quantidade"), 0,
				    listCfis.getString(i, "ab50umu"), true);
			    }
			}
		    }
		}
		
		while(rsc.next()){
		    if(this.isCancelado())
			throw new ThreadCanceladaException();
		    
		    // A new process node opens only when the code changes, so one process's rows must be
		    // consecutive. For example, rows A, A, B give two process nodes, while A, B, A gives
		    // two separate A nodes.
		    if(!codigoProcessoAnterior.equals(rsc.getString("ab73codigo"))){
			root2 = this.comporTreeNode(root, null, rsc.getString("ab73codigo"), rsc.getString("ab73descr"), null, new Decimal(0), 0, null, false);
			codigoProcessoAnterior = rsc.getString("ab73codigo");
		    }
		    if(rsc.getLong("ab50id") != null){
			Long idAb76Proximo = this.composicaoDao.findIdComposicaoByItemAndFormula(rsc.getLong("ab50id"), rsc.getInteger("ab7611formula"));
			if(idAb76Proximo != null){// Tem composição
			    MutableTreeNode child = (MutableTreeNode) this.getTreeNodeComposicao(
				idAb76Proximo, rsc.getString("ab50codigo"), rsc.getString("aa50na"), rsc.getInteger("ab50mps"), rsc.getDecimal("ab7611qt"), rsc.getInteger("ab7611formula"));
			    root2.add(child);
			}else{// Nao tem composicao
			    DefaultMutableTreeNode root3 = this.comporTreeNode(root2, idAb76Proximo, rsc.getString("ab50codigo"), rsc.getString("aa50na"), rsc.getInteger("ab50mps"), rsc.getDecimal("ab7611qt"),
					    rsc.getInteger("ab7611formula"), rsc.getString("ab50umu"), false);

			    // Coloca os itens alternativos na composicao
			    Long idComponenteFormula = rsc.getLong("ab7611id");
			    ListResultSet listCfis = this.componenteFormulaItemDao.findByIdItemComponentes(idComponenteFormula, rsc.getDecimal("ab7611qt"));
			    if(listCfis != null && listCfis.size() > 0){
				for (int i = 0; i < listCfis.size(); i++) {
				    this.comporTreeNode(root3, null, listCfis.getString(i, "ab50codigo"), listCfis.getString(i, "aa50na"), listCfis.getInteger(i, "ab50mps"), listCfis.getDecimal(i, "quantidade"), 0,
					listCfis.getString(i, "ab50umu"), true);
				}
			    }
			}
		    }
		}
	    }
	    return (TreeNode) root;
	}finally{
	    // If the DAO call failed, rsc is still null, so the exception from close is swallowed and
	    // the original exception propagates.
	    try{
		rsc.close();
	    }catch(Exception ex){
	    }
	}
    }
    
    /**
     * Appends a new node as the last child of pai and returns it so that callers can add nodes
     * under it. Process nodes pass a null id, mps and unit, with quantity 0 and formula 0.
     */
    private DefaultMutableTreeNode comporTreeNode(DefaultMutableTreeNode pai, Long idAb76, String codigo, String label, Integer mps, Decimal qt, int formula, String unidade, boolean alt){
	TreeNodeComposicao tnvFilho = new TreeNodeComposicao();
        tnvFilho.setIdAb76(idAb76);
        tnvFilho.setCodigo(codigo);
        tnvFilho.setLabel(label);
        tnvFilho.setMps(mps);
        tnvFilho.setQuantidade(qt);
	tnvFilho.setUnidade(unidade);
	tnvFilho.setFormula(formula);
	tnvFilho.setAlt(alt);
        DefaultMutableTreeNode child = new DefaultMutableTreeNode(tnvFilho);
        pai.add(child);
        
        return child;
    }
}

/*
 * Builds a Swing tree that traces where a principal launch was applied. getTreeNodeRastreabilidade
 * wraps its arguments in a TreeNodeRastreabilidade as the root and, when lctoprinc has an
 * aggregation code and a positive family, adds children from two DAO queries: exit launches with
 * control 2 matching family and code, then exit launches with control 1 matching only the family.
 * For each child it looks up the principal entry launch by item, lot and series; when that entry
 * exists and has its own aggregation code the method recurses with it, otherwise comporTreeNode
 * makes a leaf. Progress messages and cancellation checks run per child.
 */
package sam.business.sce;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.vo.sce.Bc02;
import sam.vo.sce.TreeNodeRastreabilidade;

public class SCE0502BO extends ProcessoMultitec {

	/**
	 * Obtained once in the constructor and shared by every recursive call on this instance.
	 */
	private Bc02DAO bc02Dao;

	public SCE0502BO() {
		super();
		bc02Dao = RootDAO.factory.getBc02DAO();
	}

	/**
	 * @param id
	 * @param mps
	 * @param codigoitem
	 * @param descricaoitem
	 * @throws Exception
	 */
	public TreeNode getTreeNodeRastreabilidade(Long id, Integer mps,
			String codigoitem, String descricaoitem, String unidade, Decimal quantidade, String lote, String serie, Bc02 lctoprinc)
			throws Exception, ThreadCanceladaException {
		try {
			super.setMensagem("Exibindo a rastreabilidade do item " + codigoitem + " " + descricaoitem);
			TreeNodeRastreabilidade treerastreabilidade = new TreeNodeRastreabilidade();
			treerastreabilidade.setIdBc02(id);
			treerastreabilidade.setMps(mps);
			treerastreabilidade.setCodigo(codigoitem);
			treerastreabilidade.setLabel(descricaoitem);			
			treerastreabilidade.setUnidade(unidade);
			treerastreabilidade.setQuantidade(quantidade);
			treerastreabilidade.setLote(lote);
			treerastreabilidade.setSerie(serie);
			treerastreabilidade.setBc02LctPrinc(lctoprinc);
			DefaultMutableTreeNode noraiz = new DefaultMutableTreeNode(treerastreabilidade);
			// Children are built only when lctoprinc is present with a non-null code and a family
			// above 0; for example a family of 0 returns a root with no children.
			if (lctoprinc != null && lctoprinc.getBc02codaglut() != null
					&& lctoprinc.getBc02famaglut() != null
					&& lctoprinc.getBc02famaglut().compareTo(0L) > 0) {
				
				// Control 2 filters on both family and aggregation code.
				ListResultSet rsLctosAglut = bc02Dao.findLancamentosPrincipaisDeSaidaByCtrlAndFamAndCodAglut(2, lctoprinc.getBc02famaglut(), lctoprinc.getBc02codaglut());
				if(rsLctosAglut != null && rsLctosAglut.size() > 0) {
					for (int i = 0; i < rsLctosAglut.size(); i++) {
						if(super.isCancelado())throw new ThreadCanceladaException();
						super.setMensagem("Exibindo item aplicado " + rsLctosAglut.getString(i, "ab50codigo"));
						Bc02 lctoprincEntrada = bc02Dao.findLancamentoPrincipalEntradaByItemAndLoteAndSerie(rsLctosAglut.getLong(i, "bc02item"), rsLctosAglut.getString(i, "bc02lote"), rsLctosAglut.getString(i, "bc02serie"));
						// The family test repeats the one made on lctoprinc above, so recursion
						// depends on the entry being found and having a non-null code; the
						// recursive call then checks the entry's own family, and a null or zero
						// family there yields a childless node.
						if (lctoprincEntrada != null && lctoprinc.getBc02famaglut() != null	&& lctoprinc.getBc02famaglut().compareTo(0L) > 0 && lctoprincEntrada.getBc02codaglut() != null) {
							// The cast holds because this method returns a DefaultMutableTreeNode.
							noraiz.add((MutableTreeNode) getTreeNodeRastreabilidade(rsLctosAglut.getLong(i, "bc02id"), rsLctosAglut.getInteger(i, "ab50mps"), rsLctosAglut.getString(i, "ab50codigo"), rsLctosAglut.getString(i, "aa50na"), rsLctosAglut.getString(i, "bc02umd"), rsLctosAglut.getDecimal(i, "bc02qt"), rsLctosAglut.getString(i, "bc02lote"), rsLctosAglut.getString(i, "bc02serie"), lctoprincEntrada));
						} else {
							// A leaf still records lctoprincEntrada, which is null when no entry
							// was found.
							noraiz.add(comporTreeNode(rsLctosAglut.getLong(i,"bc02id"), rsLctosAglut.getInteger(i, "ab50mps"), rsLctosAglut.getString(i, "ab50codigo"),	rsLctosAglut.getString(i, "aa50na"), rsLctosAglut.getString(i, "bc02umd"), rsLctosAglut.getDecimal(i, "bc02qt"), rsLctosAglut.getString(i, "bc02lote"), rsLctosAglut.getString(i, "bc02serie"), lctoprincEntrada));
						}						
					}
				}		
				
				// Control 1 filters on the family only; these children are added after the control
				// 2 children, so the order is control 2 rows then control 1 rows.
				ListResultSet rsLctosFam = bc02Dao.findLancamentosPrincipaisDeSaidaByCtrlAndFam(1, lctoprinc.getBc02famaglut());
				if(rsLctosFam != null && rsLctosFam.size() > 0) {
					for (int i = 0; i < rsLctosFam.size(); i++) {
						if(super.isCancelado())throw new ThreadCanceladaException();
						super.setMensagem("Exibindo item aplicado " + rsLctosFam.getString(i, "ab50codigo"));
						Bc02 lctoprincEntrada = bc02Dao.findLancamentoPrincipalEntradaByItemAndLoteAndSerie(rsLctosFam.getLong(i, "bc02item"), rsLctosFam.getString(i, "bc02lote"), rsLctosFam.getString(i, "bc02serie"));
						if (lctoprincEntrada != null && lctoprinc.getBc02famaglut() != null	&& lctoprinc.getBc02famaglut().compareTo(0L) > 0 && lctoprincEntrada.getBc02codaglut() != null) {
							noraiz.add((MutableTreeNode) getTreeNodeRastreabilidade(rsLctosFam.getLong(i, "bc02id"), rsLctosFam.getInteger(i, "ab50mps"), rsLctosFam.getString(i, "ab50codigo"), rsLctosFam.getString(i, "aa50na"), rsLctosFam.getString(i, "bc02umd"), rsLctosFam.getDecimal(i, "bc02qt"), rsLctosFam.getString(i, "bc02lote"), rsLctosFam.getString(i, "bc02serie"), lctoprincEntrada));
						} else {
							noraiz.add(comporTreeNode(rsLctosFam.getLong(i,"bc02id"), rsLctosFam.getInteger(i, "ab50mps"), rsLctosFam.getString(i, "ab50codigo"),	rsLctosFam.getString(i, "aa50na"), rsLctosFam.getString(i, "bc02umd"), rsLctosFam.getDecimal(i, "bc02qt"), rsLctosFam.getString(i, "bc02lote"), rsLctosFam.getString(i, "bc02serie"), lctoprincEntrada));
						}						
					}
				}		
			}
			return noraiz;
		} catch (Exception ex) {
			// The exception is rethrown unchanged.
			throw ex;
		}
	}

	/**
	 * Builds a node with the same fields as the root but performs no lookups, so it never gets
	 * children.
	 */
	private DefaultMutableTreeNode comporTreeNode(Long id, Integer mps,
			String codigoitem, String descricaoitem, String unidade, Decimal quantidade, String lote, String serie, Bc02 lctoprinc) {
		TreeNodeRastreabilidade tn = new TreeNodeRastreabilidade();
		tn.setIdBc02(id);
		tn.setMps(mps);
		tn.setCodigo(codigoitem);
		tn.setLabel(descricaoitem);
		tn.setUnidade(unidade);
		tn.setQuantidade(quantidade);
		tn.setLote(lote);
		tn.setSerie(serie);
		tn.setBc02LctPrinc(lctoprinc);
		return new DefaultMutableTreeNode(tn);
	}

}

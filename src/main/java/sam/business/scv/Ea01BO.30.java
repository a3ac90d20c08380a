package sam.business.scv;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import sam.dao.cgs.Ab562DAO;
import sam.dao.cgs.Ab563DAO;
import sam.dao.cgs.Ab564DAO;
import sam.dao.cgs.Ab565DAO;
import sam.dao.cgs.Ab56DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.ElementXML;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import cadastro.Ab18;
import cadastro.Ab31;
import cadastro.Ab56;
import cadastro.Ab562;
import cadastro.Ab563;
import cadastro.Ab564;
import cadastro.Ab565;
import cadastro.Ab60;
import cadastro.Ab80;

public class Ea01BO extends ProcessoMultitec {

	private final Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
	private final Ab56DAO ab56Dao = RootDAO.factory.getAb56DAO();
	private final Ab562DAO ab562Dao = RootDAO.factory.getAb562DAO();
	private final Ab563DAO ab563Dao = RootDAO.factory.getAb563DAO();
	private final Ab564DAO ab564Dao = RootDAO.factory.getAb564DAO();
	private final Ab565DAO ab565Dao = RootDAO.factory.getAb565DAO();

	public MultiKeyMap obterListaUnidadesMedidaItensB2B(String arquivoB2B, Long ab18id) throws Exception, ValidacaoException {

		MultiKeyMap unidadeMedidaComprador = null;
		File file = new File(arquivoB2B);

		if (!file.exists()) {
			throw new ValidacaoException("Arquivo: " + arquivoB2B + "\nn\u00e3o encontrado ou j\u00e1 processado.");
		} else {

			if (!file.canWrite()) {
				throw new ValidacaoException("Arquivo: " + arquivoB2B + "\nn\u00e3o pode ser lido, pois est\u00e1 sendo processado em outro terminal.");
			}
		}

		Ab56 ab56 = ab56Dao.findByUniqueKey(ab18id);
		ElementXML elementXml = null;

		List xmlItens = null;
		Set set = new HashSet();

		elementXml = new ElementXML(file);

		if (elementXml.getElement().getName().equals("B2B")) {

			xmlItens = elementXml.getChild("itens").getChildrens("item");

			if (xmlItens != null && xmlItens.size() > 0) {

				Iterator itens = xmlItens.iterator();

				while (itens.hasNext()) {

					if (unidadeMedidaComprador == null) {

						unidadeMedidaComprador = new MultiKeyMap("uCom, cadastrado");
					}

					ElementXML item = (ElementXML) itens.next();
					Integer seq = Integer.parseInt(item.getChild("seq").getValue());
					String unMed = item.getChild("unid").getValue();

					if (unMed != null && !set.contains(unMed)) {

						unidadeMedidaComprador.put(seq, "uCom", unMed);

						// Valida se o item está cadastrado
						unidadeMedidaComprador.put(seq, "cadastrado", Integer.valueOf(0));
						Ab562 ab562 = ab562Dao.findByUniqueKey(ab56 != null ? ab56.getAb56id() : null, unMed);
						if (ab562 != null) {
							unidadeMedidaComprador.put(seq, "cadastrado", Integer.valueOf(1));
						}

						set.add(unMed);
					}
				}
			}
		}

		return unidadeMedidaComprador;
	}

	public MultiKeyMap obterPCDCondPgtoTabPrecoB2B(String arquivoB2B, Long ab18id) throws Exception, ValidacaoException {

		MultiKeyMap dadosComerciais = null;
		File file = new File(arquivoB2B);

		if (!file.exists()) {
			throw new ValidacaoException("Arquivo: " + arquivoB2B + "\nn\u00e3o encontrado ou j\u00e1 processado.");
		} else {

			if (!file.canWrite()) {
				throw new ValidacaoException("Arquivo: " + arquivoB2B + "\nn\u00e3o pode ser lido, pois est\u00e1 sendo processado em outro terminal.");
			}
		}

		Ab56 ab56 = ab56Dao.findByUniqueKey(ab18id);
		ElementXML elementXml = null;

		elementXml = new ElementXML(file);

		if (elementXml.getElement().getName().equals("B2B")) {

			ElementXML comercial = elementXml.getChild("comercial");

			String nPedidoDeCompra = (comercial.getChild("pcd").getElement() != null) ? comercial.getChild("pcd").getValue()
					: null;
			String condPgto = (comercial.getChild("condpgto").getElement() != null) ? comercial.getChild("condpgto").getValue() : null;
			String tabPreco = (comercial.getChild("tabpreco").getElement() != null) ? comercial.getChild("tabpreco").getValue() : null;

			if (nPedidoDeCompra == null && condPgto == null && tabPreco == null) {
				return null;
			}

			dadosComerciais = new MultiKeyMap("codigo, cadastrado");

			if (nPedidoDeCompra != null) {

				//Valida se o nPedido está cadastrado
				String key = "pcd";
				dadosComerciais.put(key, "codigo", nPedidoDeCompra);
				dadosComerciais.put(key, "cadastrado", Integer.valueOf(0));
				Ab564 ab564 = ab564Dao.findByUniqueKey(ab56 != null ? ab56.getAb56id() : null, nPedidoDeCompra);
				if (ab564 != null) {
					dadosComerciais.put(key, "cadastrado", Integer.valueOf(1));
				}

			}

			if (condPgto != null) {

				//Valida se a cond. pgto. está cadastrada
				String key = "condpgto";
				dadosComerciais.put(key, "codigo", condPgto);
				dadosComerciais.put(key, "cadastrado", Integer.valueOf(0));
				Ab565 ab565 = ab565Dao.findByUniqueKey(ab56 != null ? ab56.getAb56id() : null, condPgto);
				if (ab565 != null) {
					dadosComerciais.put(key, "cadastrado", Integer.valueOf(1));
				}
			}

			if (tabPreco != null) {

				//Valida se a tabela de preço está cadastrada
				String key = "tabpreco";
				dadosComerciais.put(key, "codigo", tabPreco);
				dadosComerciais.put(key, "cadastrado", Integer.valueOf(0));
				Ab563 ab563 = ab563Dao.findByUniqueKey(ab56 != null ? ab56.getAb56id() : null, tabPreco);
				if (ab563 != null) {
					dadosComerciais.put(key, "cadastrado", Integer.valueOf(1));
				}
			}
		}

		return dadosComerciais;
	}

	public void gravarDadosComerciais(Long ab18id, String nPedidoCompra, Ab18 pcd, String condPgto, Ab31 pgto,
			String tabPreco, Ab60 tabela) throws ThreadCanceladaException, ValidacaoException, Exception {

		Transaction trn = null;

		try {

			trn = super.openTransaction();
			trn.beginTransaction();

			Ab80 ab80 = ab80Dao.load(ab18id);

			Ab56 ab56 = ab56Dao.findByUniqueKey(ab18id);

			if (ab56 == null) {

				ab56 = new Ab56();
				ab56.setAb80(ab80);
				ab56.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(ab56.getNomeEmpCentralizadora()));
			}

			boolean dadosCadastrados = false;

			if (nPedidoCompra != null && pcd != null) {

				Ab564 ab564 = new Ab564();
				ab564.setAb564pcdent(nPedidoCompra);
				ab564.setAb18(pcd);
				ab56.addToAb564s(ab564);

				dadosCadastrados = true;
			}

			if (condPgto != null && pgto != null) {

				Ab565 ab565 = new Ab565();
				ab565.setAb565cpent(condPgto);
				ab565.setAb31(pgto);
				ab56.addToAb565s(ab565);

				dadosCadastrados = true;
			}

			if (tabPreco != null && tabela != null) {

				Ab563 ab563 = new Ab563();
				ab563.setAb563tabent(tabPreco);
				ab563.setAb60(tabela);
				ab56.addToAb563s(ab563);

				dadosCadastrados = true;
			}

			if (!dadosCadastrados) {
				throw new ValidacaoException("Nenhum dado comercial foi cadastrado.");
			}

			ab56Dao.saveOrUpdate(ab56);
			RootDAO.commit(trn);

		} catch (Exception e) {
			RootDAO.rollback(trn);
			throw e;
		} finally {
			RootDAO.closeSession(trn);
		}
	}

}

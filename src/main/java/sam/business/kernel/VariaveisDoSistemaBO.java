/*
 * Loads the logged-in user's access restrictions and settings into the `VariaveisDoSistemaVO`
 * singleton, which later code reads. `carregarRestricoesUsusario` runs every loader in turn, and
 * `carregarRestricoesUsusarioWEB` runs only the user, record-owner and company steps. The
 * logged-in user must be stored first, because the owner and F11-screen loaders read it back from
 * the singleton. The company loader passes one result set to `carregaEmpresaLogada` and then walks
 * it again, which depends on that method rewinding it. Many restrictions end up as SQL condition
 * fragments such as `" = 5"` or `"in(3, 7)"`, keyed by upper-case table name.
 */
package sam.business.kernel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

import sam.dao.cas.Aa29DAO;
import sam.dao.cas.Aa31DAO;
import sam.dao.cas.Aa32DAO;
import sam.dao.cas.Aa36DAO;
import sam.dao.cas.Aa651DAO;
import sam.dao.cas.Aa652DAO;
import sam.dao.cas.Aa65DAO;
import sam.dao.cas.Aa901DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.MultitecWarning;
import sam.orm.ConnectionControl;
import sam.orm.Query;
import sam.orm.ResultSetControl;
import sam.types.ListResultSet;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;

public final class VariaveisDoSistemaBO extends ProcessoMultitec {
	Logger logger = Logger.getLogger(VariaveisDoSistemaBO.class);
	
	public VariaveisDoSistemaBO() {
	}

	public void carregarRestricoesUsusarioWEB(Aa30 pUsuario, Aa65 pEmpresa) {
		VariaveisDoSistemaVO.getInstance().setUsuarioLogado(pUsuario);

		pEmpresa.getAa65na();

		this.carregarRestricoesDonoRegistro();
		this.carregaRestricoesEmpresa(pEmpresa.getAa65id());	
		
	}

	/**
	 * Carrega as restrições e configurações do usuário logado na empresa informada.
	 * @param pUsuario
	 * @param pEmpresa
	 */
	public void carregarRestricoesUsusario(Aa30 pUsuario, Aa65 pEmpresa) {
		// reinicia a validação de licença da conexão.
		ConnectionControl.reiniciaValidacaoDeLicenca();

		VariaveisDoSistemaVO.getInstance().setUsuarioLogado(pUsuario);

		pEmpresa.getAa65na();

		this.carregarRestricoesDonoRegistro();
		this.carregaRestricoesEmpresa(pEmpresa.getAa65id());		

		this.carregaRelatoriosPersonalizado();

		this.carregaTelasComConfiguracaoF11();

		this.carregaCadastrosComCamposCustomizados();
		
		this.carregaPermissoesDeRegistroCustomizados(pUsuario);
		
		// -- sincroniza fórmulas
		ProcessoMultitec.factory.getFormulaBO().carregarFormulas();
	}

	/**
	 * Builds the record-owner condition from the user's groups. Groups [3, 7] give `"in(3, 7)"`, a
	 * single group 5 gives `" = 5"`, and no groups give `"is null"`.
	 */
	protected void carregarRestricoesDonoRegistro() {
		Aa31DAO aa31Dao = RootDAO.factory.getAa31DAO();
		Aa32DAO aa32Dao = RootDAO.factory.getAa32DAO();
		List<String> tabelas;
		List<Long> grupos;

		tabelas = aa31Dao.findNomeTabelaByUser(VariaveisDoSistemaVO.getInstance().getUsuarioLogado().getAa30id());
		// When no table is subject to owner control for this user, owner filtering is switched off
		// and the condition is emptied, so no setting from an earlier login remains.
		if (tabelas.size() == 0) {
			VariaveisDoSistemaVO.getInstance().setUsaDonoTabela(false);
			VariaveisDoSistemaVO.getInstance().setTabelasPorUsuario(null);
			VariaveisDoSistemaVO.getInstance().setWhereDonoRegistro("");
			return;
		}

		VariaveisDoSistemaVO.getInstance().setUsaDonoTabela(true);
		VariaveisDoSistemaVO.getInstance().setTabelasPorUsuario(tabelas);

		grupos = aa32Dao.findByUsuario(VariaveisDoSistemaVO.getInstance().getUsuarioLogado().getAa30id());
		if (grupos != null && grupos.size() > 0) {
			if (grupos.size() > 1) {
				int i = 0;
				StringBuffer whereGrupos = new StringBuffer("in(");
				for (Long grupo : grupos) {
					whereGrupos.append(i == 0 ? grupo : ", " + grupo);
					i++;
				}
				whereGrupos.append(")");
				VariaveisDoSistemaVO.getInstance().setWhereDonoRegistro(whereGrupos.toString());
			} else {
				VariaveisDoSistemaVO.getInstance().setWhereDonoRegistro(" = " + grupos.get(0));
			}
		} else {
			VariaveisDoSistemaVO.getInstance().setWhereDonoRegistro("is null");
		}
	}

	protected void carregaRestricoesEmpresa(Long pAa65id) {
		Long aa65id;
		Aa652DAO daoAa652 = RootDAO.factory.getAa652DAO();
		Aa651DAO daoAa651 = RootDAO.factory.getAa651DAO();

		Aa65 sistemaAtivo = null;

		aa65id = pAa65id;

		// seta a empresa ativa
		try {
			sistemaAtivo = RootDAO.factory.getAa65DAO().get(pAa65id);
			VariaveisDoSistemaVO.getInstance().setEmpresaAtiva(sistemaAtivo);
			VariaveisDoSistemaVO.getInstance()
					.setNomeEmpLogada(sistemaAtivo.getAa65codigo() + "-" + sistemaAtivo.getAa65na());
			VariaveisDoSistemaVO.getInstance()
					.setPossuiEmpresaQueUtilizaESocial(RootDAO.factory.getAa65DAO().algumaEmpresaUtilizaESocial());
		} catch (Exception e) {
			VariaveisDoSistemaVO.getInstance().setNomeEmpLogada("");
		}

		ResultSetControl rs = daoAa652.findByEmpresa(aa65id);
		try {
			carregaEmpresaLogada(rs);

			List<Long> lstRestricoes = daoAa651.findEmpresasConsolidadasByEmpresa(aa65id);
			// Without consolidated companies, each table maps to the single centralizing company
			// of its row. If the same table appears twice, the later row replaces the earlier one.
			if (lstRestricoes.size() == 0) {
				if (rs.size() > 0) {
					VariaveisDoSistemaVO.getInstance().setWhereEmpresa(new HashMap<String, String>());
					while (rs.next()) {
						VariaveisDoSistemaVO.getInstance().getWhereEmpresa().put(rs.getString("aa652tabela").toUpperCase(),
								" = " + rs.getLong("aa652ec"));
					}
				} else {
					VariaveisDoSistemaVO.getInstance().setWhereEmpresa(null);
				}
			} else {
				Query.throwErrorOnNonUniqueResult = false;
				Map<String, List<Long>> restricoes = new HashMap<String, List<Long>>();

				// With consolidated companies, rows from the active company and from each
				// consolidated one are merged per table without duplicates. For example, table X
				// with centralizer 4 from the active company and 4 and 9 from a consolidated one
				// gives `"in(4, 9)"`.
				this.insertIntoMap(restricoes, rs);

				for (Long aa65Id : lstRestricoes) {
					ResultSetControl rsRestr = daoAa652.findByEmpresa(aa65Id);
					try {
						this.insertIntoMap(restricoes, rsRestr);
					} finally {
						// chama close aninhado para não sobrescrever a exceção
						// original.
						try {
							rsRestr.close();
						} catch (Exception e) {
						}
					}
				}

				if (restricoes.size() > 0) {
					VariaveisDoSistemaVO.getInstance().setWhereEmpresa(new HashMap<String, String>());
					for (String nomeTabela : restricoes.keySet()) {
						List<Long> lstEcs = restricoes.get(nomeTabela);
						StringBuffer esIds = new StringBuffer("");
						if (lstEcs.size() > 1) {
							esIds.append("in(");
							int i = 0;
							for (Long currentEsId : lstEcs) {
								esIds.append(i == 0 ? currentEsId : ", " + currentEsId);
								i++;
							}
							esIds.append(")");
						} else if (lstEcs.size() == 1) {
							esIds.append(" = " + lstEcs.get(0));
						} else {
							esIds.append(" is null");
						}
						VariaveisDoSistemaVO.getInstance().getWhereEmpresa().put(nomeTabela, esIds.toString());
					}
				} else {
					VariaveisDoSistemaVO.getInstance().setWhereEmpresa(null);
				}
			}
			// A null company map, whether from no rows or no merged tables, stops the login with
			// an error.
			if (VariaveisDoSistemaVO.getInstance().getWhereEmpresa() == null) {
				throw new MultitecRuntimeException(
						"Não foram localizadas empresas centralizadoras para a empresa ativa");
			}

			ListResultSet agrupamentos = new Aa901DAO().findAgrupamentosByEmpresa(pAa65id);
			if (agrupamentos != null && agrupamentos.size() > 0) {
				// For each grouping of the active company, the grouping id and the ids of its
				// companies are stored under the grouping's system code.
				for (int i = 0; i < agrupamentos.size(); i++) {
					VariaveisDoSistemaVO.getInstance().addToAgrupamento(agrupamentos.getString(i, "aa90sistema"),
							agrupamentos.getLong(i, "aa90id"));
					List<Long> empresasAgrupadas = new Aa901DAO().findEmpresasByIdAgrup(agrupamentos.getLong(i, "aa90id"));
					VariaveisDoSistemaVO.getInstance().addToEmpresasAgrupadas(agrupamentos.getString(i, "aa90sistema"),
							empresasAgrupadas);
				}
			}

		} finally {
			// chama close aninhado para não sobrescrever a exceção original.
			try {
				rs.close();
			} catch (Exception e) {
			}

		}
	}

	protected void carregaRelatoriosPersonalizado() {
		// The map is reset before any early return, so a missing path, a missing folder or an
		// empty folder leaves no custom reports at all.
		VariaveisDoSistemaVO.getInstance().setRelatoriosCustomizados(new HashMap<String, String>());

		String path = RootDAO.factory.getAb01DAO().findOneStringByCcp("PATHRELCUSTOM", "CAS");
		if (path == null) {
			return;
		}

		File dir = new File(path);
		if (!dir.exists()) {
			return;
		}

		File[] relCustom = dir.listFiles();
		if (relCustom == null || relCustom.length <= 0) {
			return;
		}

		// a chave é o nome do arquivo em maiúsculas e o valor o caminho canônico.
		for (File file : relCustom) {
			try {
				VariaveisDoSistemaVO.getInstance().getRelatoriosCustomizados().put(file.getName().toUpperCase(),
						file.getCanonicalPath());
			} catch (Exception e) {
				// se der erro na hora de pegar o caminho canônico, então
				// este relatório não será adicionado nos relatórios customizados.
			}
		}
	}

	protected void carregaTelasComConfiguracaoF11() {
		Aa36DAO daoAa36 = RootDAO.factory.getAa36DAO();

		VariaveisDoSistemaVO.getInstance()
				.setTelasComConfiguracaoF11(daoAa36.findClasseByUser(VariaveisDoSistemaVO.getInstance().getUsuarioLogado().getAa30id()));
	}

	public void carregaCadastrosComCamposCustomizados() {
		Aa29DAO daoAa29 = RootDAO.factory.getAa29DAO();

		VariaveisDoSistemaVO.getInstance().setCadastrosComCamposCustomizados(daoAa29.findAllCustomizacao());
	}
	
	public void carregaPermissoesDeRegistroCustomizados(Aa30 pUsuario) {
		try {
			ListResultSet rs = RootDAO.factory.getAa43DAO().findPermissoesByUsuario(pUsuario);
			
			// With no rows, the permissions become an empty map, so none from a previous login remain.
			if (rs.size() == 0) {
				VariaveisDoSistemaVO.getInstance().setPermissoesDeAcesso(new HashMap<String, Set<Long>>());
				return;
			}
			
			Map<String, Set<Long>> permissoes = new HashMap<String, Set<Long>>();
			String nomeTabela;
			Long registro;
			Set<Long> ids;
	
			// Groups the allowed record ids by upper-case table name. Repeated ids collapse
			// because each table keeps a set.
			for (int i = 0; i < rs.size(); i++) {
				nomeTabela = rs.getString(i, "aa43tabela").toUpperCase();
				registro = rs.getLong(i, "aa43registro");
	
				ids = permissoes.get(nomeTabela);
	
				if (ids == null) {
					ids = new HashSet<Long>();
					permissoes.put(nomeTabela, ids);
				}
	
				ids.add(registro);
			}
			VariaveisDoSistemaVO.getInstance().setPermissoesDeAcesso(permissoes);
		} catch(Exception e) {
			logger.error("Erro ao carregar permissões de acesso (Aa43) do usuário.", e);
			throw new MultitecWarning("Houve uma falha ao carregar as permissões de acesso (Aa43) do usuário ativo.\n"
										+ "Motivo: " + e.getMessage() + "\n"
										+ "Entre em contato com o suporte técnico para maiores detalhes");
		}
	}

	/**
	 * Appends each row's centralizing company id to its table's list, skipping ids already
	 * present, so each list keeps the order in which ids first appear.
	 */
	protected void insertIntoMap(Map<String, List<Long>> pRestricoes, ResultSetControl pRs) {
		while (pRs.next()) {
			String nomeTabela = pRs.getString("aa652tabela").toUpperCase();
			Long esId = pRs.getLong("aa652ec");

			if (pRestricoes.containsKey(nomeTabela)) {
				if (!pRestricoes.get(nomeTabela).contains(esId)) {
					pRestricoes.get(nomeTabela).add(esId);
				}
			} else {
				List<Long> x = new ArrayList<Long>();
				x.add(esId);
				pRestricoes.put(nomeTabela, x);
			}
		}

	}

	/**
	 * Maps each centralizing company to the set of tables it centralizes. `tmp` caches companies
	 * by id, so each is fetched once and the same object is reused as the key. With no rows, the
	 * map becomes null.
	 */
	protected void carregaEmpresaLogada(ResultSetControl rs) {
		Aa65DAO daoAa65 = RootDAO.factory.getAa65DAO();

		if (rs.size() > 0) {
			Map<Long, Aa65> tmp = new HashMap<Long, Aa65>();
			VariaveisDoSistemaVO.getInstance().setEmpresasCentralizadoras(new HashMap<Aa65, Set<String>>());
			while (rs.next()) {
				String nomeTabela = rs.getString("aa652tabela").toUpperCase();
				Long esId = rs.getLong("aa652ec");

				Aa65 sistemaAtivo = null;
				if (tmp.containsKey(esId)) {
					sistemaAtivo = tmp.get(esId);
					// -- já existe a referencia <key, value> no mapa, então só
					// adiciona o nome da nova tabela na lista de tabelas.
					VariaveisDoSistemaVO.getInstance().getEmpresasCentralizadoras().get(sistemaAtivo).add(nomeTabela);
				} else {
					sistemaAtivo = daoAa65.get(esId);
					tmp.put(esId, sistemaAtivo);
					Set<String> tabelas = new HashSet<String>();
					tabelas.add(nomeTabela);
					VariaveisDoSistemaVO.getInstance().getEmpresasCentralizadoras().put(sistemaAtivo, tabelas);
				}
			}
			// -- torna a voltar o cursor para o primeiro para poder ser reaproveitado por
			// outros.
			rs.beforeFirst();
		} else {
			VariaveisDoSistemaVO.getInstance().setEmpresasCentralizadoras(null);
		}
	}

}

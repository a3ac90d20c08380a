package sam.business.cas;

import java.sql.Time;
import java.util.Date;
import java.util.List;

import sam.business.sfp.esocial.GeradorS1000;
import sam.business.sfp.esocial.GeradorS1005;
import sam.business.sfp.esocial.GeradorS1010;
import sam.business.sfp.esocial.GeradorS1020;
import sam.business.sfp.esocial.GeradorS1030;
import sam.business.sfp.esocial.GeradorS1050;
import sam.business.sfp.esocial.GeradorS1060;
import sam.business.sfp.esocial.GeradorS3000;
import sam.dao.cas.Aa16DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab821DAO;
import sam.dao.cgs.Ab83DAO;
import sam.dao.cgs.Ab87DAO;
import sam.dao.cgs.Ab93DAO;
import sam.dao.cgs.Ab98DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;
import cadastro.Ab20;
import cadastro.Ab821;
import cadastro.Ab83;
import cadastro.Ab87;
import cadastro.Ab93;
import cadastro.Ab98;

/**
 * Classe responsável por salvar os registros (S-3000 do eSocial) que indicam a 
 * exclusão de outros registros (eventos) enviados ao eSocial
 */
public class CAS2001P6BO extends ProcessoMultitec {
	
	/**
	 * DAOs for the records whose eSocial events can be excluded, plus Aa16 for the generated
	 * records.
	 */
	private Aa16DAO aa16dao = RootDAO.factory.getAa16DAO();
	private Ab93DAO ab93dao = RootDAO.factory.getAb93DAO();
	private Ab20DAO ab20dao = RootDAO.factory.getAb20DAO();
	private Ab98DAO ab98dao = RootDAO.factory.getAb98DAO();
	private Ab87DAO ab87dao = RootDAO.factory.getAb87DAO();
	private Ab821DAO ab821dao = RootDAO.factory.getAb821DAO(); 
	private Ab83DAO ab83dao = RootDAO.factory.getAb83DAO(); 
	
	/**
	 * Método responsável por gerar os registros de exclusão do eSocial dos eventos (registros enviados)
	 * @param boS1000 indica para gerar S-1000
	 * @param boS1005 indica para gerar S-1005
	 * @param boS1010 indica para gerar S-1010
	 * @param filtroS1010 - filtro para selecionar as rubricas que serão excluídas
	 * @param boS1020 indica para gerar S-1020
	 * @param filtroS1020 - filtro para selecionar os centros de custos que serão excluídos 
	 * @param boS1030 indica para gerar S-1030
	 * @param filtroS1030 - filtro para selecionar os cargos que serão excluídos 
	 * @param boS1050 indica para gerar S-1050
	 * @param filtroS1050 - filtro para selecionar os horários que serão excluídos
	 * @param boS1060 indica para gerar S-1060
	 * @param filtroS1060 - filtro para selecionar os fatores de risco a serem excluídos
	 * @param boS2200 indica para gerar as exclusões dos eventos S-2206, S-2205 e S-2200 dos trabalhadores
	 * @param filtroTrabalhadores - filtro para selecionar os trabalhadores a serem excluídos
	 * @param dataReferencia - não utilizada por este método
	 * @param dataInicial - não utilizada por este método
	 * @param tpAmb tipo de ambiente do eSocial
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void gerarEventosDeExclusaoDoESocial(boolean boS1000, boolean boS1005, boolean boS1010, ParametrosWhere filtroS1010, 
			boolean boS1020, ParametrosWhere filtroS1020, boolean boS1030, ParametrosWhere filtroS1030,  
			boolean boS1050, ParametrosWhere filtroS1050, boolean boS1060, ParametrosWhere filtroS1060,
			boolean boS2200, ParametrosWhere filtroTrabalhadores, Date dataReferencia, Date dataInicial, int tpAmb) 
			throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction t = null;
		try {
			super.setMensagem("Gerando eventos de exclusão.");
			t = super.openTransaction();
			t.beginTransaction();
			Aa65 empresa = this.getVariaveisDoSistema().getEmpresaAtiva();
			// -----------------------------------------------
			// Gerar eventos de exclusão do S-1000
			// Layout sem pesquisa por filtro e com um único registro
			// -----------------------------------------------
			if (boS1000) {
				// S-1000 and S-1005 produce a single record keyed by the company id itself.
				Aa16 perfilS1000 = this.comporRegistroDoESocial(empresa.getAa65id(), "AA65", "S1000",tpAmb, null);
				perfilS1000.setAa16dadosregistro(new GeradorS1000().gerarDadosParaDeletarRegistro(Aa65.class, empresa.getAa65id()));
				perfilS1000.setAa16xml(new GeradorS1000().gerar(perfilS1000, tpAmb));
				// Type 2 matches the exclusion type set by this class's comporRegistroDoESocial,
				// so only an earlier unsent exclusion for the same source is replaced.
				aa16dao.deletarAa16Duplicado(perfilS1000.getAa16layout(), 2, empresa.getAa65id(), empresa.getAa65id());
				aa16dao.saveOrUpdate(perfilS1000);
			}
			// -----------------------------------------------
			// Gerar eventos de exclusão do S-1005 
			// Layout sem pesquisa por filtro e com um único registro
			// -----------------------------------------------
			if (boS1005) {
				Aa16 perfilS1005 = this.comporRegistroDoESocial(empresa.getAa65id(), "AA65", "S1005",tpAmb, null);
				perfilS1005.setAa16dadosregistro(new GeradorS1005().gerarDadosParaDeletarRegistro(Aa65.class, empresa.getAa65id()));
				perfilS1005.setAa16xml(new GeradorS1005().gerar(perfilS1005, tpAmb));
				aa16dao.deletarAa16Duplicado(perfilS1005.getAa16layout(), 2, empresa.getAa65id(), empresa.getAa65id());
				aa16dao.saveOrUpdate(perfilS1005);				
			}
			// -----------------------------------------------
			// Gerar eventos de exclusão do S-1010
			// -----------------------------------------------
			if (boS1010) {
				// One exclusion record is made for each id the filter returns; an empty or null
				// result generates nothing.
				List<Long> ids = ab93dao.findIdsEventosESocial(filtroS1010);
				if (ids != null && ids.size() > 0) {
					for (Long idRegistro : ids) {
						// cancelar se o usuário clicar em cancelar
						if (super.isCancelado())
							throw new ThreadCanceladaException();
						Aa16 perfilS1010 = this.comporRegistroDoESocial(idRegistro, "AB93", "S1010", tpAmb, null);
						perfilS1010.setAa16dadosregistro(new GeradorS1010().gerarDadosParaDeletarRegistro(Ab93.class, idRegistro));
						perfilS1010.setAa16xml(new GeradorS1010().gerar(perfilS1010, tpAmb));
						// The duplicate key is the source row id, so re-running with an
						// overlapping filter replaces records rather than piling them up.
						aa16dao.deletarAa16Duplicado(perfilS1010.getAa16layout(), 2, empresa.getAa65id(), idRegistro);
						aa16dao.saveOrUpdate(perfilS1010);
					}
				}
			}
			// -----------------------------------------------
			// Gerar eventos de exclusão do S-1020 
			// -----------------------------------------------
			if (boS1020) {
				List<Long> ids = ab20dao.findIdsCentrosDeCustoESocial(filtroS1020);
				if (ids != null && ids.size() > 0) {
					for (Long idRegistro : ids) {
						// cancelar se o usuário clicar em cancelar
						if (super.isCancelado())
							throw new ThreadCanceladaException();
						Aa16 perfilS1020 = this.comporRegistroDoESocial(idRegistro, "AB20", "S1020", tpAmb, null);
						perfilS1020.setAa16dadosregistro(new GeradorS1020().gerarDadosParaDeletarRegistro(Ab20.class, idRegistro));
						perfilS1020.setAa16xml(new GeradorS1020().gerar(perfilS1020, tpAmb));
						aa16dao.deletarAa16Duplicado(perfilS1020.getAa16layout(), 2, empresa.getAa65id(), idRegistro);
						aa16dao.saveOrUpdate(perfilS1020);
					}
				}
			}
			// -----------------------------------------------
			// Gerar eventos de exclusão do S-1030 
			// -----------------------------------------------
			if (boS1030) {
				List<Long> ids = ab98dao.findIdsCargosESocial(filtroS1030);
				if (ids != null && ids.size() > 0) {
					for (Long idRegistro : ids) {
						// cancelar se o usuário clicar em cancelar
						if (super.isCancelado())
							throw new ThreadCanceladaException();
						Aa16 perfilS1030 = this.comporRegistroDoESocial(idRegistro, "AB98", "S1030", tpAmb, null);
						perfilS1030.setAa16dadosregistro(new GeradorS1030().gerarDadosParaDeletarRegistro(Ab98.class, idRegistro));
						perfilS1030.setAa16xml(new GeradorS1030().gerar(perfilS1030, tpAmb));
						aa16dao.deletarAa16Duplicado(perfilS1030.getAa16layout(), 2, empresa.getAa65id(), idRegistro);
						aa16dao.saveOrUpdate(perfilS1030);
					}	
				}
			}	
			// -----------------------------------------------
			// Gerar eventos de exclusão do S-1050
			// -----------------------------------------------
			if (boS1050) {
				List<Long> ids = ab87dao.findIdsHorariosContratuaisESocial(filtroS1050);
				if (ids != null && ids.size()> 0) {
					for (Long idRegistro : ids) {
						// cancelar se o usuário clicar em cancelar
						if (super.isCancelado())
							throw new ThreadCanceladaException();
						Aa16 perfilS1050 = this.comporRegistroDoESocial(idRegistro, "AB87", "S1050", tpAmb, null);
						perfilS1050.setAa16dadosregistro(new GeradorS1050().gerarDadosParaDeletarRegistro(Ab87.class, idRegistro));
						perfilS1050.setAa16xml(new GeradorS1050().gerar(perfilS1050, tpAmb));
						aa16dao.deletarAa16Duplicado(perfilS1050.getAa16layout(), 2, empresa.getAa65id(), idRegistro);
						aa16dao.saveOrUpdate(perfilS1050);
					}	
				}
			}
			// -----------------------------------------------
			// Gerar eventos de exclusão do S-1060
			// -----------------------------------------------
			if (boS1060) {
				List<Long> ids = ab821dao.findIdsFatoresDeRiscoESocial(filtroS1060);
				if (ids != null && ids.size()> 0) {
					for (Long idRegistro : ids) {
						// cancelar se o usuário clicar em cancelar
						if (super.isCancelado())
							throw new ThreadCanceladaException();
						Aa16 perfilS1060 = this.comporRegistroDoESocial(idRegistro, "AB821", "S1060", tpAmb, null);
						perfilS1060.setAa16dadosregistro(new GeradorS1060().gerarDadosParaDeletarRegistro(Ab821.class, idRegistro));
						perfilS1060.setAa16xml(new GeradorS1060().gerar(perfilS1060, tpAmb));
						aa16dao.deletarAa16Duplicado(perfilS1060.getAa16layout(), 2, empresa.getAa65id(), idRegistro);
						aa16dao.saveOrUpdate(perfilS1060);
					}	
				}	
			}
			// -----------------------------------------------
			// Gerar eventos de exclusão (S-3000) dos eventos
			// S-2206, S-2205 e S-2200 dos trabalhadores
			// -----------------------------------------------
			if (boS2200) {
				// In spite of the finder's name, whole Ab83 objects come back, because CPF and NIT
				// are needed for the S-3000 XML.
				List<Ab83> trabalhadores = ab83dao.findIdsTrabalhadoresESocial(filtroTrabalhadores);
				if (trabalhadores != null && trabalhadores.size()> 0) {
					for (Ab83 trabalhador : trabalhadores) {
						// cancelar se o usuário clicar em cancelar
						if (super.isCancelado())
							throw new ThreadCanceladaException();
						// S-2206
						List<Aa16> perfis = aa16dao.findAa16ByStatusAndTabelaAndLayoutAndTrab(3, "AB83", "S2206", trabalhador.getAb83id());
						if (perfis != null && perfis.size() > 0) {
							for (Aa16 perfil : perfis) {
								// The S-3000 is built here with this class's helper, so it gets
								// type 2, which the deletion below also uses.
								Aa16 perfilS3000 = this.comporRegistroDoESocial(perfil.getAa16id(), "Exclusão", "S3000", tpAmb, trabalhador.getAb83id());
								perfilS3000.setAa16xml(new GeradorS3000().gerar(empresa, "S-2206", perfil.getAa16recibo(), trabalhador.getAb83cpf(), trabalhador.getAb83nit(), 1, tpAmb));
								// Each S-3000 is keyed by the id of the record whose receipt it
								// cancels, so only an earlier unsent exclusion of that same
								// receipt is replaced.
								aa16dao.deletarAa16Duplicado(perfilS3000.getAa16layout(), 2, empresa.getAa65id(), perfil.getAa16id());
								aa16dao.saveOrUpdate(perfilS3000);
							}
						}
						// S-2205
						perfis = aa16dao.findAa16ByStatusAndTabelaAndLayoutAndTrab(3, "AB83", "S2205", trabalhador.getAb83id());
						if (perfis != null && perfis.size() > 0) {
							for (Aa16 perfil : perfis) {
								Aa16 perfilS3000 = this.comporRegistroDoESocial(perfil.getAa16id(), "Exclusão", "S3000", tpAmb, trabalhador.getAb83id());
								perfilS3000.setAa16xml(new GeradorS3000().gerar(empresa, "S-2205", perfil.getAa16recibo(), trabalhador.getAb83cpf(), trabalhador.getAb83nit(), 1, tpAmb));
								aa16dao.deletarAa16Duplicado(perfilS3000.getAa16layout(), 2, empresa.getAa65id(), perfil.getAa16id());
								aa16dao.saveOrUpdate(perfilS3000);
							}
						}
						// S-2200
						perfis = aa16dao.findAa16ByStatusAndTabelaAndLayoutAndTrab(3, "AB83", "S2200", trabalhador.getAb83id());
						if (perfis != null && perfis.size() > 0) {
							for (Aa16 perfil : perfis) {
								Aa16 perfilS3000 = this.comporRegistroDoESocial(perfil.getAa16id(), "Exclusão", "S3000", tpAmb, trabalhador.getAb83id());
								perfilS3000.setAa16xml(new GeradorS3000().gerar(empresa, "S-2200", perfil.getAa16recibo(), trabalhador.getAb83cpf(), trabalhador.getAb83nit(), 1, tpAmb));
								aa16dao.deletarAa16Duplicado(perfilS3000.getAa16layout(), 2, empresa.getAa65id(), perfil.getAa16id());
								aa16dao.saveOrUpdate(perfilS3000);
							}
						}
					}	
				}	
			}
			
			
			// All exclusions are committed together; any failure or cancellation discards them
			// all.
			RootDAO.commit(t);
		} catch (Exception e) {
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}
	}

	/**
	 * Same as the inclusion helper, except type 2 (exclusion). Records are unsent (status 9),
	 * stamped now, and belong to the active company.
	 */
	private Aa16 comporRegistroDoESocial(Long idRegistro, String tabela, String layout, int tpAmb, Long trab) {
		Aa16 perfilESocial = new Aa16();
		// ---------------------------------
		// Recuperar empresa ativa
		// ---------------------------------
		Aa65 empresa = this.getVariaveisDoSistema().getEmpresaAtiva();
		// ---------------------------------
		// compor dados
		// ---------------------------------
		Date agora = new Date();
		perfilESocial.setAa16dtenvio(agora);
		perfilESocial.setAa16hrenvio(new Time(agora.getTime()));
		perfilESocial.setAa16empenvio(empresa.getAa65id());
		perfilESocial.setAa16idregistro(idRegistro);
		perfilESocial.setAa16tabela(tabela);
		perfilESocial.setAa16layout(layout);
		perfilESocial.setAa16tipo(2); // excluir
		perfilESocial.setAa16status(9); // não enviado - padrão
		perfilESocial.setAa16tpamb(tpAmb);
		perfilESocial.setAa16trab(trab);
		return perfilESocial;
	}
}

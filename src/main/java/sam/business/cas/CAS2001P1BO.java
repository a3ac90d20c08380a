/*
 * Generates the periodic payroll events for one competency month in a single transaction. fb01dao
 * lists the workers with movement in that month and year. For each worker, it builds monthly and
 * annual S1200 rows when the worker's category allows it, and an S1210 row whenever there is
 * matching movement. Each row is created by comporRegistroDoESocial, filled by its generator,
 * cleared of duplicates and saved. Any exception rolls back every row written in the run.
 */
package sam.business.cas;

import java.sql.Time;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import sam.business.sfp.esocial.GeradorS1200;
import sam.business.sfp.esocial.GeradorS1210;
import sam.business.sfp.esocial.ValidacaoESocial;
import sam.dao.cas.Aa16DAO;
import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;
import cadastro.Ab83;
import cadastro.Ab92;

public class CAS2001P1BO extends ProcessoMultitec {
	private Fb01DAO fb01dao = RootDAO.factory.getFb01DAO();
	private Aa16DAO aa16dao = RootDAO.factory.getAa16DAO();
	private Ab83DAO ab83dao = RootDAO.factory.getAb83DAO();

	public void gerarEventosPeriodicosDoESocial(ParametrosWhere parametros, Date competencia, Ab92 grpTrabDe,
			Ab92 grpTrabAte, int indRetificacao, int tipoAmbiente) throws ThreadCanceladaException, Exception,
			ValidacaoException {
		Transaction tx = null;
		try {
			super.setMensagem("Gerando eventos periódicos.");
			tx = super.openTransaction();
			tx.beginTransaction();

			Calendar cal = new GregorianCalendar();
			cal.setTime(competencia);
			// Calendar.MONTH is zero-based, so a competencia in March gives mes 3; the month and
			// year use the default time zone.
			int mes = cal.get(Calendar.MONTH) + 1;
			int ano = cal.get(Calendar.YEAR);

			Aa65 empresaAtiva = this.getVariaveisDoSistema().getEmpresaAtiva();

			// Com base no período, montar os S1200 e S1210:
			List<Long> ids = this.fb01dao.findIdsAb83sByWhereAb83AndMesAnoToESocial(parametros, mes, ano);
			if (ids != null && ids.size() > 0) {

				for (Iterator<Long> iterator = ids.iterator(); iterator.hasNext();) {
					Long id = iterator.next();

					Ab83 trabalhador = this.ab83dao.findAb83AndAb831sById(id);
					// Verificar o tipo de trabalhador.
					if (trabalhador.getAb94() == null
							|| (trabalhador.getAb94() != null && trabalhador.getAb94().getAb94esocial() != null && ValidacaoESocial
									.isCodigoValido(new String[] { "11", "12", "13", "25", "28", "29", "30" },
											trabalhador.getAb94().getAb94esocial()))) {

						// Montar S1200 mensal, se houver movimentação para o trabalhador na competência escolhida:
						List fb01sMensais = this.fb01dao.findFb01sByMesAnoAndIdAb83ToESocial1200Men(
								mes, ano, id);
						if (fb01sMensais != null && fb01sMensais.size() > 0) {
							// "S1200M" and "S1200A" tell the monthly and annual rows apart; the
							// worker id is both the record id and the worker reference.
							Aa16 reg = this.comporRegistroDoESocial(id, "FB01", "S1200M", tipoAmbiente, id);
							// The monthly call passes 1 and the annual call passes 2 in the same
							// argument position.
							reg
									.setAa16xml(new GeradorS1200().gerar(reg, fb01sMensais, empresaAtiva,
											trabalhador, 1, competencia, indRetificacao));
							// Rows with the same layout, type 0, company and worker are removed
							// before the new row is saved.
							this.aa16dao.deletarAa16Duplicado(reg.getAa16layout(), 0, empresaAtiva.getAa65id(), id);
							this.aa16dao.saveOrUpdate(reg);
						}

						// Montar S1200 anual, se houver movimentação para o trabalhador na competência escolhida:
						List fb01sAnuais = this.fb01dao.findFb01sByMesAnoAndIdAb83ToESocial1200Anu(
								mes, ano, id);
						if (fb01sAnuais != null && fb01sAnuais.size() > 0) {
							Aa16 reg = this.comporRegistroDoESocial(id, "FB01", "S1200A", tipoAmbiente, id);
							reg
									.setAa16xml(new GeradorS1200().gerar(reg, fb01sAnuais, empresaAtiva,
											trabalhador, 2, competencia, indRetificacao));
							this.aa16dao.deletarAa16Duplicado(reg.getAa16layout(), 0, empresaAtiva.getAa65id(), id);
							this.aa16dao.saveOrUpdate(reg);
						}
					}

					// Montar S1210, se houver movimentação para o trabalhador na competência escolhida:
					List fb01s1210 = this.fb01dao.findFb01sByMesAnoAndIdAb83ToESocial(mes, ano, id,
							false, null);
					if (fb01s1210 != null && fb01s1210.size() > 0) {
						Aa16 reg = this.comporRegistroDoESocial(id, "FB01", "S1210", tipoAmbiente, id);
						reg
								.setAa16xml(new GeradorS1210().gerar(reg, fb01s1210, empresaAtiva, trabalhador, mes,
										ano, grpTrabDe.getAb92codigo(), grpTrabAte.getAb92codigo(), indRetificacao));
						this.aa16dao.deletarAa16Duplicado(reg.getAa16layout(), 0, empresaAtiva.getAa65id(), id);
						this.aa16dao.saveOrUpdate(reg);
					}

				}// for

			}// if 1

			RootDAO.commit(tx);
		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}

	/**
	 * Builds an unsaved Aa16 for the active company with type 0 and status 9; the caller adds the
	 * XML and saves it.
	 */
	public Aa16 comporRegistroDoESocial(Long idRegistro, String tabela, String layout, int tipoAmbiente,
			Long idTrabalhador) {
		Aa16 reg = new Aa16();
		Aa65 empresa = this.getVariaveisDoSistema().getEmpresaAtiva();

		Date agora = new Date();
		reg.setAa16dtenvio(agora);
		// Date and time come from the same Date instance, so the two fields always describe the
		// same instant.
		reg.setAa16hrenvio(new Time(agora.getTime()));
		reg.setAa16empenvio(empresa.getAa65id());
		reg.setAa16idregistro(idRegistro);
		reg.setAa16tabela(tabela);
		reg.setAa16layout(layout);
		reg.setAa16tipo(0); // Inclusão
		reg.setAa16status(9);
		reg.setAa16tpamb(tipoAmbiente);
		reg.setAa16trab(idTrabalhador);

		return reg;
	}
}

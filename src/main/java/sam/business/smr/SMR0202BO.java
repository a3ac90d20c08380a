/*
 * Generates the next scheduling for each last scheduled service matching the three filters. It
 * adds the period in days to the last date and, if no entry exists for that agenda, date and
 * service, adds a copy to the agenda through Be05BO.agendarServico. All rows share one
 * transaction, so a failure or cancellation rolls back every generated entry.
 */
package sam.business.smr;

import java.util.Calendar;
import java.util.GregorianCalendar;

import sam.business.scn.Be05BO;
import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be051DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.smr.Be05;
import sam.vo.smr.Be051;

/**
 * Business Object do processo SMR0202 - Gerar agendas automaticamente.
 */
public class SMR0202BO extends ProcessoMultitec {
	private Be051DAO agendamentoDao = RootDAO.factory.getBe051DAO();

	/**
	 ** Gera agendas.
	 * 
	 * @param parametrosWhere
	 * @param parametrosWhere2
	 * @param parametrosWhere3
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void gerarAgendas(ParametrosWhere parametrosWhere, ParametrosWhere parametrosWhere2,
			ParametrosWhere parametrosWhere3) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			super.setMensagem("Selecionando os últimos serviços agendados para gerar nova agenda.");
			ListResultSet result = agendamentoDao.findUltimosServicosAgendadosAndComOS(parametrosWhere,
					parametrosWhere2, parametrosWhere3);
			// An empty or null result throws a ValidacaoException, which is rolled back like any
			// other error.
			if (result != null && result.size() > 0) {

				Calendar data = new GregorianCalendar();
				Be05BO agendaBO = ProcessoMultitec.factory.getBe05BO();
				for (int i = 0; i < result.size(); i++) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					// Each row is reloaded by agenda, date and service from the result columns; a
					// row with no match is skipped.
					Be051 afServicoAgendado = agendamentoDao
							.findByUniqueKey(result.getLong(i, "be051agenda"), result.getDate(i,
									"be051data"), result.getLong(i, "be051serv"));
					if (afServicoAgendado != null) {
						Be05 afAgenda = afServicoAgendado.getBe05();

						afAgenda.getBe051s();

						// Gera os agendamentos.
						if (afServicoAgendado.getBe051perdias().intValue() > 0) {
							data.setTime(afServicoAgendado.getBe051data());
							data.add(Calendar.DATE, afServicoAgendado.getBe051perdias());

							Be051 jaExiste = agendamentoDao
									.findByUniqueKey(afAgenda.getBe05id(), data.getTime(),
											afServicoAgendado.getBe01().getBe01id());

							if (jaExiste == null) {
								// The clone gets no id and no order link, so it becomes a new,
								// unlinked entry with the next date.
								Be051 novoAfServicoAgendado = (Be051) afServicoAgendado
										.clone();

								novoAfServicoAgendado.setBe051id(null);
								novoAfServicoAgendado.setBe25(null);
								novoAfServicoAgendado.setBe051data(data.getTime());
								afAgenda.addToBe051s(novoAfServicoAgendado);

								agendaBO.agendarServico(afAgenda);
							}
						}
					}
				}
			} else {
				throw new ValidacaoException("Nenhum agendamento foi encontrado para gerar a nova agenda.");
			}
			RootDAO.commit(transaction);
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}

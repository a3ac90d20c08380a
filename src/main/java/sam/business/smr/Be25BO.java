/*
 * Saves and deletes maintenance service orders (Be25), each call in its own transaction. gravarOS
 * attaches approvers to a new order and runs validarOS, which checks the asset, the cost centre
 * and every service line and fills the forecast start and end. It then checks that the asset has
 * no open order, closed order, technical assistance or CRP in that period, before the DAO saves.
 * excluirOS first clears the order link on requests, schedulings and measurements, then deletes
 * the order. Any exception rolls the transaction back, and the session is closed in every case.
 */
package sam.business.smr;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be03DAO;
import sam.dao.smr.Be051DAO;
import sam.dao.smr.Be101DAO;
import sam.dao.smr.Be20DAO;
import sam.dao.smr.Be25DAO;
import sam.dao.spp.Ba15DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa30;
import cadastro.Ab20;
import cadastro.Ab25;
import cadastro.Ab83;
import sam.vo.smr.Be01;
import sam.vo.smr.Be011;
import sam.vo.smr.Be012;
import sam.vo.smr.Be03;
import sam.vo.smr.Be051;
import sam.vo.smr.Be20;
import sam.vo.smr.Be25;
import sam.vo.smr.Be251;
import sam.vo.smr.Be2511;
import sam.vo.smr.Be2512;
import sam.vo.smr.Be2513;
import sam.vo.smr.Be2514;
import sam.vo.smr.Be2515;
import sam.vo.smr.Be252;

/**
 * Business Object da classe Be25
 */
public class Be25BO extends ProcessoMultitec {
	/**
	 * DAOs are taken from RootDAO.factory once per instance and shared by all methods of the
	 * object.
	 */
	private Be03DAO medicaoDao = RootDAO.factory.getBe03DAO();
	private Be051DAO agendamentoDao = RootDAO.factory.getBe051DAO();
	private Be20DAO solicitacaoDao = RootDAO.factory.getBe20DAO();
	private Be25DAO osDao = RootDAO.factory.getBe25DAO();
	private Be101DAO technicalAssistanceDao = RootDAO.factory.getBe101DAO();
	private Ba15DAO crpDao = RootDAO.factory.getBa15DAO();

	/**
	 * IV set makes validarOS copy catalog inputs and tools into service lines that have none.
	 * Approvers are added, the order is validated and then saved, all in one transaction; any
	 * exception, validation ones included, is rethrown unchanged after rollback.
	 */
	public void gravarOS(Be25 os, boolean IV) throws ThreadCanceladaException, Exception, ValidacaoException {
		super.setMensagem("Iniciando gravação da O.S.");
		if (os == null) {
			throw new ValidacaoException("Necessário informar a O.S.");
		}
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			// Only a new order (no id) with no approval rows gets one Be252 built from the order
			// and each user returned for the ORDSERVMANUT approval; an order being edited keeps
			// its rows.
			if (os.getBe25id() == null && (os.getBe252s() == null || os.getBe252s().size() == 0)) {
				for (Aa30 aprovador : RootDAO.factory.getAa30DAO().findUserByAprovacao("ORDSERVMANUT")) {
					// Cancellation is checked per approver, and the thrown exception rolls back
					// everything.
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					new Be252().comporEntidade(os, aprovador, null);
				}
			}
			// Validation runs after approvers are added and before the save, and may write previni
			// and prevfim onto the order.
			validarOS(os, IV);

			osDao.saveOrUpdateEspecificoOS(os);
			RootDAO.commit(transaction);
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Checks run in order and the first failure throws, so nothing after it is checked. The order
	 * is changed in place: service lines may gain inputs and tools, and the forecast dates may be
	 * filled.
	 */
	private void validarOS(Be25 os, boolean IV) throws ThreadCanceladaException,
			Exception, ValidacaoException {
		super.setMensagem("Validando OS: " + os.getBe25num());
		Ab25 bem;
		Ab20 cc;
		if (super.isCancelado()) {
			throw new ThreadCanceladaException();
		}
		bem = os.getAb25();
		if (bem == null) {
			throw new ValidacaoCadastroException("Necessário informar o bem patrimonial.", "be25bem");
		}
		// Codes shorter than 10 characters are rejected as groups: an asset code of length 4
		// fails, one of length 10 passes. The cost centre is optional and uses the same rule with
		// 7.
		if (bem.getAb25codigo().length() < 10) {
			throw new ValidacaoCadastroException("O bem patrimonial não pode ser grupo.", "be25bem");
		}
		cc = os.getAb20();
		if (cc != null && cc.getAb20codigo().length() < 7) {
			throw new ValidacaoCadastroException("O centro de custo não pode ser grupo.", "be25cc");
		}
		Integer tempoTotal = 0;
		// Collects sequence numbers across all service lines; a second line with the same
		// sequence, e.g. two lines with 1, is rejected.
		Set<Integer> sequenciaSet = new HashSet<Integer>();
		for (Be251 servico : os.getBe251s()) {
			Be01 servicos;
			servicos = servico.getBe01();
			if (servicos != null && servicos.getBe01codigo().length() < 7) {
				throw new ValidacaoException("O serviço " + servicos.getBe01codigo() + " não pode ser grupo.");
			}
			Integer sequencia = servico.getBe251seq();

			if (sequenciaSet.size() > 0 && sequenciaSet.contains(sequencia)) {
				throw new ValidacaoException("A sequência " + sequencia + " está repetida.");
			}
			sequenciaSet.add(sequencia);

			// Generation runs before the input and tool checks, so rows copied from the catalog
			// are validated like typed ones.
			if (IV) {
				gerarDadosServico(servico);
			}
			// Sum of minutes over all lines, used below for the forecast end.
			tempoTotal += servico.getBe251tempo();
			if (servico.getBe2511s() != null && servico.getBe2511s().size() > 0) {
				for (Be2511 insumoServico : servico.getBe2511s()) {
					if (insumoServico.getAb50() == null) {
						throw new ValidacaoCadastroException(
								"O insumo do serviço " + sequencia + " não foi informado.");
					}
				}
			}
			if (servico.getBe2512s() != null && servico.getBe2512s().size() > 0) {
				// Tools must be unique by asset id within one service line; the same tool may
				// appear on different lines.
				Set<Long> ferramentaSet = new HashSet<Long>();
				for (Be2512 ferramentas : servico.getBe2512s()) {
					Ab25 bem2 = ferramentas.getAb25();
					if (bem2 == null) {
						throw new ValidacaoCadastroException(
								"A ferramenta do serviço " + sequencia + " não foi informada.");
					}
					if (ferramentaSet.size() > 0 && ferramentaSet.contains(bem2.getAb25id())) {
						throw new ValidacaoCadastroException("A ferramenta " + bem2.getAb25codigo()
								+ " do serviço " + sequencia + " foi informada mais que uma vez.");
					} else {
						ferramentaSet.add(bem2.getAb25id());
					}
				}
			}
			if (servico.getBe2513s() != null && servico.getBe2513s().size() > 0) {
				for (Be2513 despesa : servico.getBe2513s()) {
					if (despesa.getBe2513descr() == null) {
						throw new ValidacaoCadastroException(
								"A despesa do serviço " + sequencia + " não foi informada.");
					}
				}
			}
			if (servico.getBe2514s() != null && servico.getBe2514s().size() > 0) {
				for (Be2514 trabalhadorServico : servico.getBe2514s()) {
					if (trabalhadorServico.getAb83() == null) {
						throw new ValidacaoCadastroException(
								"O trabalhador para execução do serviço " + sequencia + " não foi informado.");
					}
				}
			}
			if (servico.getBe2515s() != null && servico.getBe2515s().size() > 0) {
				// Key is worker id plus start time, e.g. worker 12 gives "12-<start>": the same
				// worker twice with one start is rejected, with different starts it is allowed.
				Set<String> executorSet = new HashSet<String>();
				for (Be2515 trabalhadorServico : servico.getBe2515s()) {
					Ab83 executor = trabalhadorServico.getAb83();
					if (executor == null) {
						throw new ValidacaoCadastroException(
								"O trabalhador das horas improdutivas do serviço " + sequencia + " não foi informado.");
					} else if (trabalhadorServico.getBe2515ini() == null) {
						throw new ValidacaoCadastroException(
								"Necessário informar a data e hora de início das horas improdutivas do serviço "
										+ sequencia + ".");
					} else if (executorSet.size() > 0
							&& executorSet.contains(executor.getAb83id() + "-" + trabalhadorServico.getBe2515ini())) {
						throw new ValidacaoCadastroException(
								"O executor " + executor.getAb83codigo() + " do serviço "
										+ sequencia + " foi informado mais que uma vez.");
					} else {
						executorSet.add(executor.getAb83id() + "-" + trabalhadorServico.getBe2515ini());
					}
				}
			}
		}
		Calendar cal = new GregorianCalendar();

		// Forecast is filled only when the end is empty; a given end is kept. Start defaults to
		// the order date and time combined by MetodosDiversos.getTimeInMillis, and end is start
		// plus the total minutes, e.g. start 08:00 with lines of 30 and 45 minutes gives 09:15.
		if (os.getBe25prevfim() == null) {
			if (os.getBe25previni() == null) {
				cal.setTimeInMillis(MetodosDiversos.getTimeInMillis(
						os.getBe25data(), os.getBe25hora()));
				os.setBe25previni(cal.getTimeInMillis());
			}
			cal.setTimeInMillis(os.getBe25previni());
			cal.add(Calendar.MINUTE, tempoTotal);
			os.setBe25prevfim(cal.getTimeInMillis());
		}

		this.verificarExistenciaAssistenciaTecnicaAndOrdemServicoAndCRP(os);
	}

	/**
	 * Looks for conflicts of this asset in the forecast period; the first kind found throws a
	 * ValidacaoException with the period formatted as dd/MM/yyyy. Validation errors pass through
	 * unchanged, and any other failure is wrapped in an Exception with a generic message and the
	 * cause.
	 */
	private void verificarExistenciaAssistenciaTecnicaAndOrdemServicoAndCRP(Be25 os) throws Exception,
			ValidacaoException {
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

			Ab25 bem = os.getAb25();
			Long previni = os.getBe25previni();
			Long prevfim = os.getBe25prevfim();
			Date previniData = new Date(previni);
			Date prevfimData = new Date(prevfim);

			boolean verificar = false;

			// An existing order is compared with its stored copy from osDao.get, and conflicts are
			// checked only if its start or end changed; a new order is always checked.
			Long id = os.getBe25id();
			if (id != null) {
				Be25 os2 = osDao.get(os.getBe25id(), false);

				if (!previni.equals(os2.getBe25previni()) || !prevfim.equals(os2.getBe25prevfim())) {
					verificar = true;
				}
			} else {
				// É nova (i.e. inclusão).
				verificar = true;
			}

			if (verificar) {

				// Checks go open orders, closed orders, technical assistance, then CRP; the order
				// id, null for a new one, is passed to both order queries.
				if (osDao.jaExisteOSEmAbertoByBemAndPeriodoDataHora(bem.getAb25id(), previniData
						.getTime(), prevfimData.getTime(), id)) {
					throw new ValidacaoException("Já existe O.S. na manutenção de recursos para o bem "
							+ bem.getAb25codigo() + "-" + bem.getAb25nome()
							+ "\ncom data inicial (" + simpleDateFormat.format(previniData) + ")"
							+ " ou data final (" + simpleDateFormat.format(prevfimData)
							+ ") de previsão dos serviços contidas entre a data prevista de início e fim dos serviços.");
				} else if (osDao.jaExisteOSEncerradaByBemAndPeriodoDataHora(bem.getAb25id(), previniData.getTime(), prevfimData.getTime(), id)) {
					throw new ValidacaoException("Já existe O.S. (encerrada) na manutenção de recursos para o bem "
							+ bem.getAb25codigo() + "-" + bem.getAb25nome()
							+ "\ncom data inicial (" + simpleDateFormat.format(previniData) + ")"
							+ " ou data final (" + simpleDateFormat.format(prevfimData)
							+ ") dos serviços contidas entre a data real de início e fim dos serviços.");
				} else if (technicalAssistanceDao.jaExisteAssistenciaByBemAndPeriodo(bem.getAb25id(), previniData, prevfimData)) {
					throw new ValidacaoException("Já existe assistência técnica para o bem " + bem.getAb25codigo() + "-"
							+ bem.getAb25nome() + "\ncom data inicial (" + simpleDateFormat.format(previniData) + ")"
							+ " ou data final (" + simpleDateFormat.format(prevfimData)
							+ ") de previsão dos serviços contidas entre a data de envio e previsão de retorno da "
							+ "assistência.");
				} else if (crpDao.jaExisteCRPByBemAndPeriodoDataHora(bem.getAb25id(), previniData, prevfimData)) {
					throw new ValidacaoException("Já existe cálculo de CRP para o bem " + bem.getAb25codigo() + "-"
							+ bem.getAb25nome() + "\ncom data inicial (" + simpleDateFormat.format(previniData) + ")"
							+ " ou data final (" + simpleDateFormat.format(prevfimData)
							+ ") de previsão dos serviços contidas no cálculo.");
				}
			}
		} catch (ValidacaoException e) {
			throw e;
		} catch (Exception e) {
			throw new Exception("Erro ao verificar existência de assistência técnica, O.S e cálculo de CRP.", e);
		}
	}

	/**
	 * Copies the catalog service's inputs (quantity passed twice, then 0) and tools (minutes
	 * passed twice) only into lists that are null or empty, so filled lines are left as they are;
	 * a line without a catalog service is skipped.
	 */
	private void gerarDadosServico(Be251 servico) {
		Be01 servicos = servico.getBe01();
		if (servicos == null) {
			return;
		}

		if (servico.getBe2511s() == null || servico.getBe2511s().size() == 0) {
			for (Be011 insumos : servicos.getBe011s()) {
				new Be2511().comporEntidade(servico, insumos.getAb50(), insumos
						.getBe011qt(), insumos
						.getBe011qt(), 0);
			}
		}
		if (servico.getBe2512s() == null || servico.getBe2512s().size() == 0) {
			for (Be012 ferramentas : servicos.getBe012s()) {
				new Be2512().comporEntidade(servico, ferramentas.getAb25(), ferramentas.getBe012min(),
						ferramentas.getBe012min());
			}
		}
	}

	/**
	 * Validation errors are rethrown after rollback; any other failure is rolled back and wrapped
	 * in MultitecRuntimeException.
	 */
	public void excluirOS(Be25 os) throws ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			// Requests, schedulings and measurements that point at the order lose that link and
			// are saved before the delete, in the same transaction, so they no longer reference
			// the removed order.
			for (Be20 solic : solicitacaoDao.findSolicByOS(os.getBe25id())) {
				solic.setBe25(null);
				solicitacaoDao.saveOrUpdate(solic);
			}
			for (Be051 agendamento : agendamentoDao.findAgendamentosByOS(os.getBe25id())) {
				agendamento.setBe25(null);
				agendamentoDao.saveOrUpdate(agendamento);
			}
			for (Be03 medicao : medicaoDao.findMedicoesByOS(os.getBe25id())) {
				medicao.setBe25(null);
				medicaoDao.saveOrUpdate(medicao);
			}
			osDao.deleteEspecificoOS(os);
			RootDAO.commit(transaction);
		} catch (ValidacaoException ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw new MultitecRuntimeException("Erro ao excluir Lançamento Contábil", ex);
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}

/*
 * Validates and persists financial movements (Da20) with their entries (Da201), and fills in an
 * entry's cost-centre and nature split, its treasury row and its accounting rows from the settings
 * of the entry's Ab49 record. The gravar methods open a transaction, run validarMovimento or
 * validarLancamento, save through Da20DAO, and commit or roll back. Validation can call
 * geraDadosLctoAutomatico, which runs gerarNaturezas, adds a default treasury row and calls
 * dadosContabilidade. dadosContabilidade picks per-value, per-nature or per-treasury generation
 * from a mode number, and each generated accounting row then gets a split from comporRateio. Every
 * method on an instance shares dataBloqLct and comporHistorico, which are read once when it is
 * built.
 */
package sam.business.scf;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab401DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da102DAO;
import sam.dao.scf.Da20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.exception.UniqueConstraintException;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa30;
import cadastro.Ab15;
import cadastro.Ab20;
import cadastro.Ab21;
import cadastro.Ab22;
import cadastro.Ab221;
import cadastro.Ab23;
import cadastro.Ab40;
import cadastro.Ab401;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;
import sam.vo.scf.Da10;
import sam.vo.scf.Da102;
import sam.vo.scf.Da11;
import sam.vo.scf.Da111;
import sam.vo.scf.Da1111;
import sam.vo.scf.Da112;
import sam.vo.scf.Da20;
import sam.vo.scf.Da201;
import sam.vo.scf.Da2011;
import sam.vo.scf.Da20111;
import sam.vo.scf.Da2012;
import sam.vo.scf.Da2013;
import sam.vo.scf.Da20131;
import sam.vo.scf.Da202;
import sam.vo.scf.Da40;

/**
 * Uses setMensagem from ProcessoMultitec to report progress and isCancelado to stop early; the
 * cancel check sits inside every long loop, so a cancelled run leaves through
 * ThreadCanceladaException and the gravar methods roll the transaction back.
 */
public class Da20BO extends ProcessoMultitec{

	/**
	 * The DAOs and SCFBO come from the shared factories at construction. ab01Dao must be declared
	 * before comporHistorico, because Java runs field initializers in textual order and
	 * comporHistorico's initializer already calls it.
	 */
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Ab401DAO ab401Dao = RootDAO.factory.getAb401DAO();
	private Da102DAO da102Dao = RootDAO.factory.getDa102DAO();
	private Da20DAO da20Dao = RootDAO.factory.getDa20DAO();
	private SCFBO scfbo = ProcessoMultitec.factory.getSCFBO();

	/**
	 * Lock date set in the constructor; validarMovimento rejects any movement dated on or before
	 * it.
	 */
	private Date dataBloqLct;
	/**
	 * Read once per instance. 0 makes every history built here use the entity's Aa80na field; any
	 * other value uses Aa80nome instead.
	 */
	int comporHistorico = ab01Dao.findOneDecimalByCcp("COMPORHISTORICO", "SGC").intValue();

	/**
	 * Runs after the field initializers, so ab01Dao is ready when the lock date is read.
	 */
	public Da20BO(){
		dataBloqLct = ab01Dao.findOneDateByCcp("DATABLOQLCT", "SCF");
	}

	/**
	* Método que grava o movimento financeiro atualizando a entidade no banco de dados. Todos os registros filhos e relacionados serão persistidos.
	* @param movimento entidade do movimento financeiro.
	* @param gerarAutomatico define se os dados do lançamento contábil e/ou centro de custo devem ser gerados automaticamente.
	* @throws ThreadCanceladaException
	* @throws Exception
	* @throws ValidacaoException
	* @throws UniqueConstraintException
	*/
	public void gravarMovimentoFinanceiro(Da20 movimento, boolean gerarAutomatico)
			throws ThreadCanceladaException, Exception, sam.kernel.exceptions.ValidacaoException, UniqueConstraintException{

		// Progress text for the caller; later messages overwrite it.
		super.setMensagem("Iniciando gravação do movimento");

		// Checked before the access check, which would otherwise dereference a null movement.
		if (movimento == null){
			throw new ValidacaoException("Necessário informar o movimento.");
		}

		// Only existing movements, those with an id, are checked for access; a new movement has no
		// stored record to check against.
		if (movimento.getDa20id() != null && !RootDAO.userPossuiAcessoAoRegistro(movimento)){
			throw new ValidacaoCadastroException("Usuário logado não possui acesso ao movimento informado.");
		}

		// tx starts as null so the catch and finally blocks can refer to it even when
		// openTransaction itself throws.
		Transaction tx = null;
		try{
			tx = super.openTransaction();
			tx.beginTransaction();

			// adicionar movimento na aprovação
			if (movimento.getDa20id() == null){
				// One Da202 is composed for each user that the Aa30 DAO returns for the
				// "MOVIMFINANC" key; an empty list adds no approval rows.
				List<Aa30> lstUsuariosAprovacao = RootDAO.factory.getAa30DAO().findUserByAprovacao("MOVIMFINANC");
				for (Aa30 usuario : lstUsuariosAprovacao){
					if (super.isCancelado()){
						throw new ThreadCanceladaException();
					}
					Da202 aprovacao = new Da202();
					aprovacao.comporEntidade(movimento, usuario, null);
				}
			}

			// Validation must come before the save, because it changes the entries as well as
			// checking them: it negates discounts, rebuilds history text, fills conciliation dates
			// and can generate child rows.
			validarMovimento(movimento, gerarAutomatico);
			da20Dao.salvarEspecificoBOMovimentoFinanceiro(movimento);

			// Commit happens only after both validation and save succeed; any exception takes the
			// catch path, which rolls back and rethrows the original exception unchanged.
			RootDAO.commit(tx);
		}
		catch (Exception e){
			RootDAO.rollback(tx);
			throw e;
		}
		finally{
			// The session is closed on both the success path and the failure path.
			RootDAO.closeSession(tx);
		}

	}

	/**
	* Método que grava o lançamento financeiro atualizando a entidade no banco de dados. Todos os registros filhos e relacionados serão persistidos.
	* @param lancamento entidade do lancamento financeiro.
	* @throws ThreadCanceladaException
	* @throws Exception
	* @throws ValidacaoException
	* @throws UniqueConstraintException
	*/
	public void gravarLctoFinanceiro(Da201 lancamento)
			throws ThreadCanceladaException, Exception, sam.kernel.exceptions.ValidacaoException, UniqueConstraintException{
		super.setMensagem("Iniciando gravação do lançamento");

		// An existing parent movement is only saved when the logged-in user has access to it.
		if (lancamento.getDa20() != null && lancamento.getDa20().getDa20id() != null && !RootDAO.userPossuiAcessoAoRegistro(lancamento.getDa20())){
			throw new ValidacaoCadastroException("Usuário logado não possui acesso ao movimento informado.");
		}

		Transaction tx = null;
		try{
			tx = super.openTransaction();
			tx.beginTransaction();

			// Runs with gerarAutomatico false, so nothing is generated here. Only this one entry
			// is validated: the movement date, the other entries and the approvals are not checked
			// on this path.
			validarLancamento(lancamento.getDa20(), lancamento, false);
			// Saves the whole parent movement rather than the single entry, so the entry is
			// persisted through its Da20.
			da20Dao.salvarEspecificoBOMovimentoFinanceiro(lancamento.getDa20());

			RootDAO.commit(tx);

			// Set only after a successful commit, so a failure leaves the earlier message in
			// place.
			super.setMensagem("Gravação do lançamento financeiro realizada com sucesso.");
		}
		catch (Exception e){
			RootDAO.rollback(tx);
			throw e;
		}
		finally{
			RootDAO.closeSession(tx);
		}
	}

	/**
	* Método que valida o movimento financeiro.
	* @param movimento Entidade do movimento a ser validado.
	* @param gerarAutomatico define se os dados do lançamento contábil e/ou centro de custo devem ser gerados automaticamente.
	* @throws ThreadCanceladaException
	* @throws Exception
	* @throws ValidacaoException
	*/
	public void validarMovimento(Da20 movimento, boolean gerarAutomatico)
			throws ThreadCanceladaException, Exception, sam.kernel.exceptions.ValidacaoException{

		super.setMensagem("Validando movimento financeiro");

		// A date is required before the lock-date comparison, which would fail on null.
		if (movimento.getDa20data() == null){
			throw new ValidacaoCadastroException("É necessário informar a data do movimento financeiro.", "da20data");
		}

		// The comparison is strict. With a lock date of 31/01, a movement dated 31/01 is rejected
		// and one dated 01/02 passes.
		if (movimento.getDa20data().compareTo(dataBloqLct) <= 0){
			throw new ValidacaoCadastroException("A data do movimento deve ser maior que: " + new SimpleDateFormat("dd/MM/yyyy").format(dataBloqLct) + ".", "da201data");
		}

		super.setMensagem("Iniciando validação dos lançamentos");
		// Entries are validated in collection order and the first failing entry stops the loop; a
		// null or empty collection is accepted.
		if (movimento.getDa201s() != null && movimento.getDa201s().size() > 0){
			for (Da201 lancamento : movimento.getDa201s()){
				validarLancamento(movimento, lancamento, gerarAutomatico);
			}
		}

		if (movimento.getDa202s() != null){

			// Holds the Aa30user strings already seen, so each user can appear in the approval
			// rows at most once.
			Set<String> usuariosAprovacao = new HashSet<>();

			for (Da202 aprovacaoMovimento : movimento.getDa202s()){

				if (super.isCancelado()){
					throw new ThreadCanceladaException();
				}

				if (aprovacaoMovimento.getAa30() == null){
					throw new ValidacaoCadastroException("Necessário informar o usuário da aprovação do movimento.", "da202user");
				}

				String user = aprovacaoMovimento.getAa30().getAa30user();

				// Duplicate detection: the first row can never fail, and a later row with the same
				// user string throws.
				if (usuariosAprovacao.size() > 0 && usuariosAprovacao.contains(user)){
					throw new ValidacaoCadastroException("O usuário " + aprovacaoMovimento.getAa30().getAa30user() + " foi informado na aprovação do movimento mais que uma vez.", "da202user");
				}

				usuariosAprovacao.add(user);
			}
		}
	}

	/**
	 * Checks run in a fixed order and the first failure throws a ValidacaoCadastroException
	 * carrying a field key, with the document number and instalment appended to the message when a
	 * Da02 is linked. The method also changes the entry: it negates a positive discount, rebuilds
	 * the history text, may generate child rows, sets conciliation dates and the company,
	 * substitutes $7 and truncates histories to 2000 characters.
	 */
	private void validarLancamento(Da20 movimento, Da201 lancamento, boolean gerarAutomatico)
			throws ThreadCanceladaException, Exception, sam.kernel.exceptions.ValidacaoException{

		super.setMensagem("Validando lançamento: " + lancamento.getDa201lct());

		// One cancel check per entry; the loops further down check again for each child row.
		if (super.isCancelado()){
			throw new ThreadCanceladaException();
		}

		Da02 documento = lancamento.getDa02();

		// Both gross and net amounts must be strictly positive; zero is rejected just like a
		// negative value.
		if (lancamento.getDa201valorq().compareTo(0.0) <= 0){
			if (documento != null){
				throw new ValidacaoCadastroException("O valor do lançamento " + lancamento.getDa201lct() + " deve ser maior que zero. Documento financeiro número " + documento.getDa02num()
						+ ", parcela " + documento.getDa02parcela() + ".", "da201valorq");
			}
			else{
				throw new ValidacaoCadastroException("O valor do lançamento " + lancamento.getDa201lct() + " deve ser maior que zero.", "da201valorq");
			}
		}

		if (lancamento.getDa201liquidoq().compareTo(0.0) <= 0){
			if (documento != null){
				throw new ValidacaoCadastroException(
						"O valor líquido do lançamento " + lancamento.getDa201lct() + " deve ser maior que zero. Documento financeiro número " + documento.getDa02num()
								+ ", parcela " + documento.getDa02parcela() + ".", "da201valorq");
			}
			else{
				throw new ValidacaoCadastroException("O valor líquido do lançamento " + lancamento.getDa201lct() + " deve ser maior que zero.", "da201valorq");
			}
		}

		// Discounts are kept as non-positive numbers: 5.00 becomes -5.00, while 0 and values
		// already negative are left alone. The sums computed later assume this sign.
		if (lancamento.getDa201descontoq().compareTo(0.0) > 0){
			lancamento.setDa201descontoq(lancamento.getDa201descontoq().negative());
		}

		Ab49 codLancamento = lancamento.getAb49();

		if (codLancamento == null){
			throw new ValidacaoCadastroException("Necessário informar o código de lançamento para o lançamento " + lancamento.getDa201lct() + ".", "da201codlct");
		}
		else{
			// The parity of Ab49oper fixes the entry side. The even values 2, 4, 6, 8 and 10
			// require Da201dc 0 (the debit message); every other value requires Da201dc 1 (the
			// credit message). For example, oper 3 with Da201dc 0 is rejected.
			if (codLancamento.getAb49oper().equals(2) || codLancamento.getAb49oper().equals(4)
					|| codLancamento.getAb49oper().equals(6)
					|| codLancamento.getAb49oper().equals(8)
					|| codLancamento.getAb49oper().equals(10)){
				if (!lancamento.getDa201dc().equals(0)){
					if (documento != null){
						throw new ValidacaoCadastroException("O lançamento " + lancamento.getDa201lct()
								+ " de débito não é compatível com a operação do código de lançamento."
								+ " Documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela() + ".");
					}
					else{
						throw new ValidacaoCadastroException("O lançamento " + lancamento.getDa201lct()
								+ " de débito não é compatível com a operação do código de lançamento.");
					}
				}
			}
			else{
				if (!lancamento.getDa201dc().equals(1)){
					if (documento != null){
						throw new ValidacaoCadastroException("O lançamento " + lancamento.getDa201lct()
								+ " de crédito não é compatível com a operação do código de lançamento." + " Documento financeiro número " + documento.getDa02num() + ", parcela "
								+ documento.getDa02parcela() + ".");
					}
					else{
						throw new ValidacaoCadastroException("O lançamento " + lancamento.getDa201lct()
								+ " de crédito não é compatível com a operação do código de lançamento.");
					}
				}
			}
		}

		// Opers 8 to 11 require a Da40. Opers 10 and 11 also need a document whose direction fits
		// the Da40: tipo 0 rejects a document with Da02rp 1, and tipo 1 rejects one with Da02rp 0.
		if (codLancamento.getAb49oper() == 8 || codLancamento.getAb49oper() == 9 || codLancamento.getAb49oper() == 10 || codLancamento.getAb49oper() == 11){

			Da40 adiantamento = lancamento.getDa40();

			if (adiantamento == null){
				throw new ValidacaoCadastroException("O lançamento " + lancamento.getDa201lct()
						+ " é referente a adiantamento de valor, portanto é necessário informar o adiantamento correspondente.");
			}
			else if (codLancamento.getAb49oper() == 10 || codLancamento.getAb49oper() == 11){
				if (documento == null){
					throw new ValidacaoCadastroException("O lançamento " + lancamento.getDa201lct() + " deve ter um documento financeiro referenciado.");
				}
				else if (adiantamento.getDa40tipo() == 0 && documento.getDa02rp() == 1){
					throw new ValidacaoCadastroException("O adiantamento " + adiantamento.getDa40codigo() + " do lançamento " + lancamento.getDa201lct()
							+ " é de recebimento e não pode ter um documento a pagar utilizado na amortização. Documento financeiro número " + documento.getDa02num()
							+ ", parcela " + documento.getDa02parcela() + ".");
				}
				else if (adiantamento.getDa40tipo() == 1 && documento.getDa02rp() == 0){
					throw new ValidacaoCadastroException("O adiantamento " + adiantamento.getDa40codigo() + " do lançamento " + lancamento.getDa201lct()
							+ " é de pagamento e não pode ter um documento a receber utilizado na amortização. Documento financeiro número " + documento.getDa02num()
							+ ", parcela " + documento.getDa02parcela() + ".");
				}
			}
		}

		// The entry history must be present and non-empty, because montarHistorico further down
		// builds the final text from it.
		if (lancamento.getDa201hist() == null || lancamento.getDa201hist().length() == 0){
			if (documento != null){
				throw new ValidacaoCadastroException("É necessário informar o Histórico para o lançamento " + lancamento.getDa201lct() + ". Documento financeiro número " + documento.getDa02num()
						+ ", parcela " + documento.getDa02parcela() + ".", "da201hist");
			}
			else{
				throw new ValidacaoCadastroException("É necessário informar o Histórico para o lançamento " + lancamento.getDa201lct() + ".", "da201hist");
			}
		}

		if (documento != null){

			// The document's Da02rp must equal the entry's Da201dc. Together with the parity rule
			// above, this ties each document to the matching Ab49oper values.
			if (!documento.getDa02rp().equals(lancamento.getDa201dc())){
				throw new ValidacaoCadastroException(
						"O documento financeiro número " + documento.getDa02num() + ", parcela "
								+ documento.getDa02parcela() + " não é compatível com a operação do código de lançamento.",
						"da02");
			}

			// The history is rebuilt from the document's type name, number, series, issue date,
			// entity name, notes, instalment and Ab36 code; comporHistorico decides which entity
			// name field is used.
			lancamento.setDa201hist(MetodosDiversos.montarHistorico(lancamento.getDa201hist(), documento.getAb15().getAb15nome(), documento.getDa02num(), documento.getDa02serie(),
					documento.getDa02dtemis(), comporHistorico == 0 ? documento.getAb80ByDa02ent().getAa80().getAa80na() : documento.getAb80ByDa02ent().getAa80().getAa80nome(),
					documento.getDa02obs(), documento.getDa02parcela(), null, documento.getAb36() == null ? null : documento.getAb36().getAb36codigo()));

			// Opers 6 and 7 are not allowed on an entry that references a document.
			if (codLancamento.getAb49oper() == 6 || codLancamento.getAb49oper() == 7){
				throw new ValidacaoCadastroException(
						"O código de lançamento informado está incompatível com a operação. Documento financeiro número " + documento.getDa02num() + ", parcela "
								+ documento.getDa02parcela() + ".",
						"da201codlct");
			}
		}
		else{
			// With no document, montarHistorico is still called, with only the entry text, so both
			// paths produce the same kind of result.
			lancamento.setDa201hist(MetodosDiversos.montarHistorico(lancamento.getDa201hist(), null, null, null, null, null, null, null, null, null));
		}

		Da10 contaCorrente = lancamento.getDa10();

		if (contaCorrente == null){
			throw new ValidacaoCadastroException("Necessário informar a conta corrente para o lançamento " + lancamento.getDa201lct() + ".", "da201ctac");
		}
		else{

			// An account counts as inactive from its Da10di date onward, compared with the
			// movement date: if Da10di is 10/03, a movement on 10/03 is already rejected.
			boolean contaInativa = contaCorrente.getDa10di() != null && contaCorrente.getDa10di().compareTo(movimento.getDa20data()) <= 0;

			if (contaInativa){
				throw new ValidacaoCadastroException(
						"A conta corrente para o lançamento " + lancamento.getDa201lct() + " está inativa desde " + new SimpleDateFormat("dd/MM/yyyy").format(contaCorrente.getDa10di()) + ".",
						"da201ctac");
			}
			else if (contaCorrente.getDa10bloq() == 1){
				throw new ValidacaoCadastroException("A conta corrente do lançamento " + lancamento.getDa201lct() + " está bloqueada para lançamentos.", "da201ctac");
			}
			else if (lancamento.getDa201dc() == 1 && contaCorrente.getDa10disp() == 0){
				throw new ValidacaoCadastroException("O saldo da conta corrente está indisponível para uso no lançamento " + lancamento.getDa201lct() + ".", "da201ctac");
			}
		}

		if (documento != null){

			// The entry amount may equal the document amount but not exceed it.
			if (lancamento.getDa201valorq().compareTo(documento.getDa02valor()) > 0){
				throw new ValidacaoCadastroException("O valor do lançamento " + lancamento.getDa201lct() + " referente ao documento financeiro número " + documento.getDa02num() + ", parcela "
						+ documento.getDa02parcela() + " não pode ser maior que o valor do documento.", "da201valorq");
			}

			// Documents with Da02prev 1 cannot be settled by an entry.
			if (documento.getDa02prev() == 1){
				throw new ValidacaoCadastroException("Não é permitido pagar ou receber um documento classificado como previsão. Documento número " + documento.getDa02num() + ", parcela "
						+ documento.getDa02parcela() + ".", "da201docum");
			}
		}

		// Generation runs after the document and account checks but before the child-row checks,
		// so generated rows are validated exactly like typed ones. The message is reset because
		// generation overwrites it.
		if (gerarAutomatico){
			geraDadosLctoAutomatico(lancamento, true, true);

			super.setMensagem("Validando lançamento: " + lancamento.getDa201lct());
		}

		// An entry with no company gets the active company from the system variables.
		if (lancamento.getAa65() == null){
			lancamento.setAa65(getVariaveisDoSistema().getEmpresaAtiva());
		}

		// Running total of the cost-centre values, compared with the net amount after the loop.
		Decimal totalValorCCusto = new Decimal(0);

		if (lancamento.getDa2011s() != null && lancamento.getDa2011s().size() > 0){

			Set<String> centrosCusto = new HashSet<>();

			// Each cost-centre row needs an Ab20 whose code has at least 7 characters (shorter
			// codes are rejected as groups), must be active on the settlement date, must have a
			// non-zero value (negatives are allowed) and must not repeat a code already seen in
			// this entry.
			for (Da2011 centro : lancamento.getDa2011s()){
				if (super.isCancelado()){
					throw new ThreadCanceladaException();
				}

				Ab20 costCenter = centro.getAb20();

				if (costCenter == null){
					if (documento != null){
						throw new ValidacaoCadastroException("O centro de custo não foi informado no lançamento " + lancamento.getDa201lct() + " referente ao documento financeiro número "
								+ documento.getDa02num() + ", parcela " + documento.getDa02parcela() + ".", "da2011s");
					}
					else{
						throw new ValidacaoCadastroException("O centro de custo não foi informado no lançamento " + lancamento.getDa201lct() + ".", "da2011s");
					}
				}

				if (costCenter.getAb20codigo().length() < 7){
					if (documento != null){
						throw new ValidacaoCadastroException("O centro de custo do lançamento " + lancamento.getDa201lct() + " referente ao documento financeiro número " + documento.getDa02num()
								+ ", parcela " + documento.getDa02parcela() + " não pode ser grupo.", "da2011s");
					}
					else{
						throw new ValidacaoCadastroException("O centro de custo do lançamento " + lancamento.getDa201lct() + " não pode ser grupo.", "da2011s");
					}
				}

				// A centre is inactive from its Ab20di date onward: a settlement on the Ab20di
				// date is already rejected.
				if (costCenter.getAb20di() != null && lancamento.getDa201dtbaixa().compareTo(costCenter.getAb20di()) >= 0){
					if (documento != null){
						throw new ValidacaoCadastroException("O centro de custo " + costCenter.getAb20codigo() + " está inativo desde "
								+ new SimpleDateFormat("dd/MM/yyyy").format(costCenter.getAb20di()) + ". Lançamento: " + lancamento.getDa201lct()
								+ " referente ao documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela() + ".", "da2011s");
					}
					else{
						throw new ValidacaoCadastroException("O centro de custo " + costCenter.getAb20codigo() + " está inativo desde " + new SimpleDateFormat("dd/MM/yyyy").format(costCenter.getAb20di())
								+ ". Lançamento: " + lancamento.getDa201lct() + ".", "da2011s");
					}
				}

				// Only exactly zero is rejected. Negative centre values pass, which the negative
				// discount adjustments from gerarNaturezas rely on.
				if (centro.getDa2011valor().compareTo(0.0) == 0){
					if (documento != null){
						throw new ValidacaoCadastroException("Valor do centro de custo do lançamento " + lancamento.getDa201lct() + " referente ao documento financeiro número "
								+ documento.getDa02num() + ", parcela " + documento.getDa02parcela() + " não pode ser zero.", "da2011s");
					}
					else{
						throw new ValidacaoCadastroException("Valor do centro de custo do lançamento " + lancamento.getDa201lct() + " não pode ser zero.", "da2011s");
					}
				}

				if (centrosCusto.size() > 0 && centrosCusto.contains(costCenter.getAb20codigo())){
					if (documento != null){
						throw new ValidacaoCadastroException("Existem centros de custo repetidos no lançamento " + lancamento.getDa201lct()
								+ " referente ao documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela() + ".", "da2011s");
					}
					else{
						throw new ValidacaoCadastroException("Existem centros de custo repetidos no lançamento " + lancamento.getDa201lct() + ".", "da2011s");
					}
				}

				// The total and the code set are updated only after every check for this row has
				// passed.
				totalValorCCusto = totalValorCCusto.sum(centro.getDa2011valor());
				centrosCusto.add(costCenter.getAb20codigo());

				Decimal totalValorNatureza = new Decimal(0);

				// A centre without natures is rejected by the else branch below; each centre needs
				// at least one.
				if (centro.getDa20111s() != null && centro.getDa20111s().size() > 0){

					Set<String> naturezas = new HashSet<>();

					// Nature rows follow the same pattern as centres: Ab40 present, a code of at
					// least 9 characters, active on the settlement date, a non-zero value and no
					// repeated code within this centre.
					for (Da20111 natCCusto : centro.getDa20111s()){
						if (super.isCancelado()){
							throw new ThreadCanceladaException();
						}

						Ab40 natureza = natCCusto.getAb40();

						if (natureza == null){
							if (documento != null){
								throw new ValidacaoCadastroException("A natureza não foi informada no lançamento " + lancamento.getDa201lct() + " referente ao centro de custo " + costCenter.getAb20codigo()
										+ " e ao documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela() + ".", "da20111s");
							}
							else{
								throw new ValidacaoCadastroException("A natureza não foi informada no lançamento " + lancamento.getDa201lct() + " referente ao centro de custo "
										+ costCenter.getAb20codigo() + ".", "da20111s");
							}
						}

						if (natureza.getAb40codigo().length() < 9){
							if (documento != null){
								throw new ValidacaoCadastroException("A natureza do lançamento " + lancamento.getDa201lct() + " referente ao centro de custo " + costCenter.getAb20codigo()
										+ " e ao documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela() + " não pode ser grupo.", "da20111s");
							}
							else{
								throw new ValidacaoCadastroException("A natureza do lançamento " + lancamento.getDa201lct() + " referente ao centro de custo " + costCenter.getAb20codigo()
										+ " não pode ser grupo.", "da20111s");
							}
						}

						if (natureza.getAb40di() != null && lancamento.getDa201dtbaixa().compareTo(natureza.getAb40di()) >= 0){
							if (documento != null){
								throw new ValidacaoCadastroException("A natureza " + natureza.getAb40codigo() + " está inativa desde "
										+ new SimpleDateFormat("dd/MM/yyyy").format(natureza.getAb40di()) + ". Lançamento: " + lancamento.getDa201lct()
										+ " referente ao documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela() + ".", "da20111s");
							}
							else{
								throw new ValidacaoCadastroException("A natureza " + natureza.getAb40codigo() + " está inativa desde " + new SimpleDateFormat("dd/MM/yyyy").format(natureza.getAb40di())
										+ ". Lançamento: " + lancamento.getDa201lct() + ".", "da20111s");
							}
						}

						if (natCCusto.getDa20111valor().compareTo(0.0) == 0){
							if (documento != null){
								throw new ValidacaoCadastroException("Valor da natureza do lançamento " + lancamento.getDa201lct() + " referente ao centro de custo " + costCenter.getAb20codigo()
										+ " e ao documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela() + " não pode ser zero.", "da20111s");
							}
							else{
								throw new ValidacaoCadastroException("Valor da natureza do lançamento " + lancamento.getDa201lct() + " não pode ser zero.", "da20111s");
							}
						}

						// Nature codes are unique only within one centre; the same nature may
						// appear under two different centres.
						if (naturezas.size() > 0 && naturezas.contains(natureza.getAb40codigo())){
							if (documento != null){
								throw new ValidacaoCadastroException("Existem naturezas repetidas no lançamento " + lancamento.getDa201lct() + " referente ao centro de custo "
										+ costCenter.getAb20codigo() + " e ao documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela() + ".", "da20111s");
							}
							else{
								throw new ValidacaoCadastroException("Existem naturezas repetidas no lançamento " + lancamento.getDa201lct() + ".", "da20111s");
							}
						}

						totalValorNatureza = totalValorNatureza.sum(natCCusto.getDa20111valor());
						naturezas.add(natureza.getAb40codigo());
					}

					// The natures of a centre must add up to the centre value exactly. A centre of
					// 100.00 with natures of 60.00 and 40.00 passes; 60.00 and 39.99 fails.
					if (totalValorNatureza.compareTo(centro.getDa2011valor()) != 0){
						if (documento != null){
							throw new ValidacaoCadastroException(
									"A soma dos valores das naturezas do lançamento " + lancamento.getDa201lct() + " referente ao centro de custo " + costCenter.getAb20codigo()
											+ " deve ser igual a " + centro.getDa2011valor() + ". Documento financeiro número " + documento.getDa02num() + ", parcela "
											+ documento.getDa02parcela() + ".",
									"da20111s");
						}
						else{
							throw new ValidacaoCadastroException("A soma dos valores das naturezas do lançamento " + lancamento.getDa201lct() + " e centro de custo " + costCenter.getAb20codigo()
									+ " deve ser igual a " + centro.getDa2011valor() + ".", "da20111s");
						}
					}
				}
				else{
					if (documento != null){
						throw new ValidacaoCadastroException("Necessário informar ao menos uma natureza no lançamento " + lancamento.getDa201lct()
								+ " referente ao centro de custo " + costCenter.getAb20codigo() + "." + " Documento financeiro número " + documento.getDa02num() + ", parcela "
								+ documento.getDa02parcela() + ".", "da20111s");
					}
					else{
						throw new ValidacaoCadastroException("Necessário informar ao menos uma natureza no lançamento " + lancamento.getDa201lct() + ".", "da20111s");
					}
				}
			}

			// Centres must add up to the net amount, not the gross one. With a gross of 100.00 and
			// a discount of -5.00, a net of 95.00 needs centres totalling 95.00, which is what
			// gerarNaturezas produces by adding the adjustment to a centre.
			if (totalValorCCusto.compareTo(lancamento.getDa201liquidoq()) != 0){
				if (documento != null){
					throw new ValidacaoCadastroException("A soma dos valores dos centros de custo do lançamento " + lancamento.getDa201lct() + " deve ser igual a " + lancamento.getDa201liquidoq()
							+ "." + " Documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela() + ".", "da2011s");
				}
				else{
					throw new ValidacaoCadastroException("A soma dos valores dos centros de custo do lançamento " + lancamento.getDa201lct() + " deve ser igual a "
							+ lancamento.getDa201liquidoq() + ".", "da2011s");
				}
			}

			// Cheque numbers are collected as text separated by spaces, with a trailing space:
			// rows numbered 15 and 16 give "15 16 ". The text later replaces $7 in the histories.
			StringBuilder listaChequesUtilizados = new StringBuilder("");

			// At least one treasury row is required; the else branch at the end rejects an entry
			// without one.
			if (lancamento.getDa2012s() != null && lancamento.getDa2012s().size() > 0){

				Decimal totalValorTesouraria = new Decimal(0);

				for (Da2012 tesouraria : lancamento.getDa2012s()){
					if (super.isCancelado()){
						throw new ThreadCanceladaException();
					}

					// Conciliation 0 clears the date. Conciliation 1 without a date gets the
					// settlement date. A value of 1 that already has a date, or any other value,
					// is left as it is.
					if (tesouraria.getDa2012conc().intValue() == 0){
						tesouraria.setDa2012dtconc(null);
					}
					else if (tesouraria.getDa2012conc().intValue() == 1 && tesouraria.getDa2012dtconc() == null){
						tesouraria.setDa2012dtconc(lancamento.getDa201dtbaixa());
					}

					// Document type, issue date and due date are each required on every treasury
					// row.
					if (tesouraria.getAb15() == null){
						if (documento != null){
							throw new ValidacaoCadastroException("Necessário informar o tipo do documento para tesouraria do lançamento " + lancamento.getDa201lct()
									+ " referente ao documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela() + ".", "da2012s");
						}
						else{
							throw new ValidacaoCadastroException("Necessário informar o tipo do documento para tesouraria do lançamento " + lancamento.getDa201lct() + ".", "da2012s");
						}
					}

					if (tesouraria.getDa2012dtemis() == null){
						if (documento != null){
							throw new ValidacaoCadastroException("Necessário informar a data de emissão para tesouraria do lançamento " + lancamento.getDa201lct()
									+ " referente ao documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela() + ".", "da2012s");
						}
						else{
							throw new ValidacaoCadastroException("Necessário informar a data de emissão para tesouraria do lançamento " + lancamento.getDa201lct() + ".", "da2012s");
						}
					}

					if (tesouraria.getDa2012dtvcto() == null){
						if (documento != null){
							throw new ValidacaoCadastroException("Necessário informar a data de vencimento para tesouraria do lançamento " + lancamento.getDa201lct()
									+ " referente ao documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela() + ".", "da2012s");
						}
						else{
							throw new ValidacaoCadastroException("Necessário informar a data de vencimento para tesouraria do lançamento " + lancamento.getDa201lct() + ".", "da2012s");
						}
					}

					// Only exactly zero is rejected; a negative treasury value passes this check.
					if (tesouraria.getDa2012valor().compareTo(0.0) == 0){
						if (documento != null){
							throw new ValidacaoCadastroException("Valor da tesouraria do lançamento " + lancamento.getDa201lct() + " não pode ser zero." + " Documento financeiro número "
									+ documento.getDa02num() + ", parcela " + documento.getDa02parcela() + ".", "da2012s");
						}
						else{
							throw new ValidacaoCadastroException("Valor da tesouraria do lançamento " + lancamento.getDa201lct() + " não pode ser zero.", "da2012s");
						}
					}

					// With a linked Da12, the treasury value may not exceed that Da12's value.
					if (tesouraria.getDa12() != null && tesouraria.getDa2012valor().compareTo(tesouraria.getDa12().getDa12valor()) > 0){
						throw new ValidacaoCadastroException("Valor da tesouraria do lançamento " + lancamento.getDa201lct()
								+ " não pode ser maior que o valor no cadastro do cheque. Cheque: " + tesouraria.getDa2012num() + ".");
					}

					totalValorTesouraria = totalValorTesouraria.sum(tesouraria.getDa2012valor());

					// Rows numbered 0, such as the default row made by geraDadosLctoAutomatico,
					// add nothing to the cheque list.
					if (tesouraria.getDa2012num() != 0){
						listaChequesUtilizados.append(tesouraria.getDa2012num() + " ");
					}

					// A treasury row with an Ab39 requires a document, and that Ab39's Ab80 id
					// must equal the id of the document's entity.
					if (tesouraria.getAb39() != null){
						if (lancamento.getDa02() != null){
							if (!tesouraria.getAb39().getAb80().getAb80id().equals(lancamento.getDa02().getAb80ByDa02ent().getAb80id())){
								throw new ValidacaoCadastroException(
										"O vale " + tesouraria.getAb39().getAb39num() + " informado na tesouraria não pertence a entidade do documento.");
							}
						}
						else{
							throw new ValidacaoCadastroException("A tesouraria tem lançamentos com vale mas o documento com a respectiva entidade não foi informada.");
						}
					}
				}

				// Treasury values must add up to the net amount exactly, like the cost centres.
				if (totalValorTesouraria.compareTo(lancamento.getDa201liquidoq()) != 0){
					if (documento != null){
						throw new ValidacaoCadastroException("A soma dos valores da tesouraria do lançamento " + lancamento.getDa201lct() + " deve ser igual a " + lancamento.getDa201liquidoq()
								+ "." + " Documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela() + ".", "da2012s");
					}
					else{
						throw new ValidacaoCadastroException("A soma dos valores da tesouraria do lançamento " + lancamento.getDa201lct() + " deve ser igual a "
								+ lancamento.getDa201liquidoq() + ".", "da2012s");
					}
				}

				// Accounting rows are checked only when they exist; an entry with no Da2013 rows
				// still passes.
				if (lancamento.getDa2013s() != null && lancamento.getDa2013s().size() > 0){
					for (Da2013 contabilidde : lancamento.getDa2013s()){

						if (super.isCancelado()){
							throw new ThreadCanceladaException();
						}

						// Each accounting row needs debit and credit accounts with codes of at
						// least 11 characters; shorter codes are rejected as groups.
						if (contabilidde.getAb21ByDa2013ctadeb() == null){
							if (documento != null){
								throw new ValidacaoCadastroException(
										"Necessário informar uma conta de débito no lançamento da contabilidade do lançamento " + lancamento.getDa201lct() + " do movimento." + " Documento financeiro número "
												+ documento.getDa02num() + ", parcela " + documento.getDa02parcela() + ".",
										"da2013s");
							}
							else{
								throw new ValidacaoCadastroException("Necessário informar uma conta de débito no lançamento da contabilidade do lançamento " + lancamento.getDa201lct()
										+ " do movimento.", "da2013s");
							}
						}

						if (contabilidde.getAb21ByDa2013ctadeb().getAb21codigo().length() < 11){
							if (documento != null){
								throw new ValidacaoCadastroException("A conta de débito no lançamento da contabilidade informada do lançamento " + lancamento.getDa201lct()
										+ " do movimento não pode ser grupo." + " Documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela()
										+ ".", "da2013s");
							}
							else{
								throw new ValidacaoCadastroException("A conta de débito no lançamento da contabilidade informada do lançamento " + lancamento.getDa201lct()
										+ " do movimento não pode ser grupo.", "da2013s");
							}
						}

						if (contabilidde.getAb21ByDa2013ctacred() == null){
							if (documento != null){
								throw new ValidacaoCadastroException("Necessário informar uma conta de crédito no lançamento da contabilidade  do lançamento " + lancamento.getDa201lct()
										+ " do movimento." + " Documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela() + ".", "da2013s");
							}
							else{
								throw new ValidacaoCadastroException(
										"Necessário informar uma conta de crédito no lançamento da contabilidade  do lançamento " + lancamento.getDa201lct() + " do movimento.",
										"da2013s");
							}
						}

						if (contabilidde.getAb21ByDa2013ctacred().getAb21codigo().length() < 11){
							if (documento != null){
								throw new ValidacaoCadastroException("A conta de crédito do lançamento da contabilidade informada no lançamento " + lancamento.getDa201lct()
										+ " do movimento não pode ser grupo." + " Documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela()
										+ ".", "da2013s");
							}
							else{
								throw new ValidacaoCadastroException("A conta de crédito do lançamento da contabilidade informada no lançamento " + lancamento.getDa201lct()
										+ " do movimento não pode ser grupo.", "da2013s");
							}
						}

						// The two accounts are compared with equals, so a row that debits and
						// credits the same account is rejected.
						if (contabilidde.getAb21ByDa2013ctadeb().equals(contabilidde.getAb21ByDa2013ctacred())){
							if (documento != null){
								throw new ValidacaoCadastroException("As contas contábeis no lançamento da contabilidade do lançamento " + lancamento.getDa201lct()
										+ " do movimento não podem ser iguais." + " Documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela()
										+ ".", "da2013s");
							}
							else{
								throw new ValidacaoCadastroException("As contas contábeis no lançamento da contabilidade do lançamento " + lancamento.getDa201lct()
										+ " do movimento não podem ser iguais.", "da2013s");
							}
						}

						if (contabilidde.getDa2013valor().compareTo(0.0) == 0){
							if (documento != null){
								throw new ValidacaoCadastroException("O valor no lançamento da contabilidade do lançamento " + lancamento.getDa201lct()
										+ " do movimento não pode ser zero." + " Documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela()
										+ ".", "da2013s");
							}
							else{
								throw new ValidacaoCadastroException("O valor no lançamento da contabilidade do lançamento " + lancamento.getDa201lct()
										+ " do movimento não pode ser zero.", "da2013s");
							}
						}

						// Here only null is rejected, so an empty accounting history passes,
						// unlike the entry history.
						if (contabilidde.getDa2013hist() == null){
							if (documento != null){
								throw new ValidacaoCadastroException("Necessário informar o histórico no lançamento da contabilidade  do lançamento " + lancamento.getDa201lct()
										+ " do movimento." + " Documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela() + ".", "da2013s");
							}
							else{
								throw new ValidacaoCadastroException(
										"Necessário informar o histórico no lançamento da contabilidade  do lançamento " + lancamento.getDa201lct() + " do movimento.",
										"da2013s");
							}
						}

						// $7 is replaced only when at least one numbered cheque was collected;
						// otherwise the placeholder is left in the text.
						if (contabilidde.getDa2013hist().contains("$7") && listaChequesUtilizados.toString().length() > 0){
							contabilidde.setDa2013hist(contabilidde.getDa2013hist().replace("$7", listaChequesUtilizados.toString()));
						}

						// Truncation comes after the substitution, so a long cheque list cannot
						// push the stored text past 2000 characters.
						contabilidde.setDa2013hist(contabilidde.getDa2013hist().length() > 2000 ? contabilidde.getDa2013hist().substring(0, 2000) : contabilidde.getDa2013hist());

						// A split is optional. When present, each row needs a centre that is
						// unique within the split and a non-zero value.
						if (contabilidde.getDa20131s() != null && contabilidde.getDa20131s().size() > 0){
							Decimal ratTotalValor = new Decimal(0);
							Set<String> rateioCC = new HashSet<>();
							for (Da20131 rateio : contabilidde.getDa20131s()){
								if (super.isCancelado()){
									throw new ThreadCanceladaException();
								}
								if (rateio.getAb20() == null){
									if (documento != null){
										throw new ValidacaoCadastroException("Necessário informar um centro de custo do rateio no lançamento " + lancamento.getDa201lct() + "."
												+ " Documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela() + ".", "da20131s");
									}
									else{
										throw new ValidacaoCadastroException("Necessário informar um centro de custo do rateio no lançamento " + lancamento.getDa201lct() + ".",
												"da20131s");
									}
								}

								String codigoCC = rateio.getAb20().getAb20codigo();

								if (rateioCC.size() > 0 && rateioCC.contains(codigoCC)){
									if (documento != null){
										throw new ValidacaoCadastroException("Existem centros de custo repetidos no rateio no lançamento " + lancamento.getDa201lct()
												+ ". Documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela() + ".", "da20131s");
									}
									else{
										throw new ValidacaoCadastroException("Existem centros de custo repetidos no rateio no lançamento " + lancamento.getDa201lct() + ".",
												"da20131s");
									}
								}

								rateioCC.add(codigoCC);

								if (rateio.getDa20131valor().compareTo(0.0) == 0){
									if (documento != null){
										throw new ValidacaoCadastroException("O valor do centro de custo do rateio para o lançamento " + lancamento.getDa201lct()
												+ " não pode ser zero. Documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela() + ".",
												"da20131s");
									}
									else{
										throw new ValidacaoCadastroException(
												"O valor do centro de custo do rateio para o lançamento " + lancamento.getDa201lct() + " não pode ser zero.", "da20131s");
									}
								}

								// Absolute values are summed because comporRateio stores
								// debit-side splits as negatives: -30.00 and -70.00 still total
								// 100.00.
								ratTotalValor = ratTotalValor.sum(rateio.getDa20131valor().absolute()); // valor absoluto
							}

							// The absolute total must equal the accounting value exactly, or the
							// row is rejected.
							if (ratTotalValor.compareTo(contabilidde.getDa2013valor()) != 0){
								if (documento != null){
									throw new ValidacaoCadastroException("O total do rateio referente ao lançamento " + lancamento.getDa201lct() + " da contabilidade deve ser "
											+ contabilidde.getDa2013valor() + ". Documento financeiro número " + documento.getDa02num() + ", parcela " + documento.getDa02parcela() + ".",
											"da20131s");
								}
								else{
									throw new ValidacaoCadastroException("O total do rateio referente ao lançamento " + lancamento.getDa201lct() + " da contabilidade deve ser "
											+ contabilidde.getDa2013valor() + ".", "da20131s");
								}
							}
						}
					}
				}

				// The entry history gets the same $7 substitution and 2000-character cut as the
				// accounting rows.
				if (lancamento.getDa201hist().contains("$7") && listaChequesUtilizados.toString().length() > 0){
					lancamento.setDa201hist(lancamento.getDa201hist().replace("$7", listaChequesUtilizados.toString()));
				}
				lancamento.setDa201hist(lancamento.getDa201hist().length() > 2000 ? lancamento.getDa201hist().substring(0, 2000) : lancamento.getDa201hist());
			}
			else{
				if (documento != null){
					throw new ValidacaoCadastroException("Necessário informar ao menos uma tesouraria no lançamento " + lancamento.getDa201lct() + "." + " Documento financeiro número "
							+ documento.getDa02num() + ", parcela " + documento.getDa02parcela() + ".", "da2012s");
				}
				else{
					throw new ValidacaoCadastroException("Necessário informar ao menos uma tesouraria no lançamento " + lancamento.getDa201lct() + ".", "da2012s");
				}
			}
		}
		else{
			if (documento != null){
				throw new ValidacaoCadastroException("Necessário informar ao menos um centro de custo no lançamento " + lancamento.getDa201lct() + "." + " Documento financeiro número "
						+ documento.getDa02num() + ", parcela " + documento.getDa02parcela() + ".", "da2011s");
			}
			else{
				throw new ValidacaoCadastroException("Necessário informar ao menos um centro de custo no lançamento " + lancamento.getDa201lct() + ".", "da2011s");
			}
		}
	}

	/**
	* Método que retorna o valor proporcional da multa, juros, desconto e outros custos de acordo com o valor informado.
	* Caso a data seja informada, retorna apenas o proporcional.
	* @param doc Documento
	* @param valorRecebido valor a ser proporcionalizado
	* @param dataBase data da aplicação dos custos (NULL para retornar a proporção de tudo)
	* @return{@link HashMap}
	*/
	public Map calcularJMEDProporcional(Da02 doc, Decimal valorRecebido, Date dataBase){
		// All four keys are set to zero first, so every returned map contains multa, juros,
		// encargos and desconto even when a branch leaves one of them unchanged.
		Map valoresProporcionais = new HashMap();

		valoresProporcionais.put("multa", new Decimal(0));
		valoresProporcionais.put("juros", new Decimal(0));
		valoresProporcionais.put("encargos", new Decimal(0));
		valoresProporcionais.put("desconto", new Decimal(0));

		// A payment up to the document value is scaled down; a larger payment returns the
		// document's full amounts unscaled.
		if (valorRecebido.compareTo(doc.getDa02valor()) <= 0){
			// The share is computed with 34-digit precision, and each amount is rounded to 2
			// places only after scaling. For 50.00 paid on 200.00 the share is 0.25, so juros of
			// 8.00 becomes 2.00.
			Decimal proporcao = valorRecebido.divide(doc.getDa02valor(), Scale.ROUND_34);
			Decimal vrJuros = doc.getDa02juros().multiply(proporcao).round(2);
			Decimal vrMulta = doc.getDa02multa().multiply(proporcao).round(2);
			Decimal vrDesconto = doc.getDa02desconto().multiply(proporcao).round(2);

			// Encargos are scaled by the share no matter which date is given.
			valoresProporcionais.put("encargos", doc.getDa02encargos().multiply(proporcao).round(2));

			// With no base date, fine, interest and discount are all returned scaled, whatever the
			// due dates are.
			if (dataBase == null){
				valoresProporcionais.put("multa", vrMulta);
				valoresProporcionais.put("juros", vrJuros);
				valoresProporcionais.put("desconto", vrDesconto);
			}
			else{
				// Fine and interest apply only when the base date is strictly after the due date,
				// and interest is multiplied by the day count. A scaled interest of 2.00, three
				// days late, gives 6.00. On or before the due date both stay at zero.
				if (dataBase.compareTo(doc.getDa02dtvcton()) > 0){
					valoresProporcionais.put("multa", vrMulta);
					valoresProporcionais.put("juros", vrJuros.multiply(MetodosDiversos.dateDif(doc.getDa02dtvcton(), dataBase, MetodosDiversos.TipoData.DIAS)));
				}
				// The discount applies when the document has no discount limit date or when the
				// base date is on or before that date; after it the discount stays at zero.
				if (doc.getDa02dtlimdesc() == null || dataBase.compareTo(doc.getDa02dtlimdesc()) <= 0){
					valoresProporcionais.put("desconto", vrDesconto);
				}
			}
		}
		else{
			valoresProporcionais.put("multa", doc.getDa02multa());
			valoresProporcionais.put("juros", doc.getDa02juros());
			valoresProporcionais.put("encargos", doc.getDa02encargos());
			valoresProporcionais.put("desconto", doc.getDa02desconto());
		}

		return valoresProporcionais;
	}

	/**
	* Método que define e preenche dados referente ao lançamento de forma automática
	* @param lancamento Entidade do lançamento.
	* @param processarRelacionados define se o rateio é gerado a partir do documento (true) ou do código de lançamento (false).
	* @param processarCtaCtabil define se os dados da contabilidade também devem ser gerados.
	* @throws Exception
	* @throws ValidacaoException
	*/

	public void geraDadosLctoAutomatico(Da201 lancamento, boolean processarRelacionados, boolean processarCtaCtabil)
			throws Exception, ValidacaoException{
		super.setMensagem("Gerando automaticamente os dados para o lançamento");

		// Generation cannot start without the record that supplies every setting, so this throws a
		// plain ValidacaoException.
		if (lancamento.getAb49() == null){
			throw new ValidacaoException("É necessário informar o código de lançamento para o lançamento financeiro.");
		}

		// Cost centres and natures come first, then the treasury row, then accounting, because the
		// accounting modes read both of those sets of rows.
		dadosCCustoAndNatureza(lancamento, processarRelacionados);

		Ab49 codLancamento = lancamento.getAb49();

		// gera dados tesouraria
		if (lancamento.getDa2012s() == null || lancamento.getDa2012s().size() == 0){
			Ab15 docTesouraria = codLancamento.getAb15();

			// Without an Ab15 on the record there is no type for the default row, so generation
			// fails.
			if (docTesouraria == null){
				throw new ValidacaoException("O tipo de documento para tesouraria não foi informado no código de lançamento " + codLancamento.getAb49codigo() + ".");
			}
			else{
				Da2012 tesouraria = new Da2012();
				tesouraria.comporEntidade(lancamento, docTesouraria.getAb15liquidez(), // conciliado
						docTesouraria, // ab15
						0, // da2012NUM
						lancamento.getDa201dtbaixa(), // da2012DTEMIS
						lancamento.getDa201dtbaixa(), // da2012DTVCTO
						lancamento.getDa201liquidoq(), // da2012VALOR
						null, // da2012CM
						null, // da2012NUMBCO
						null, // da2012AGEBCO
						null, // da2012CTABCO
						null, // da2012CLIBCO
						docTesouraria.getAb15liquidez() == 1 ? lancamento.getDa201dtbaixa() : null, // da2012DTCONC
						null, // DA12 (CHEQUE)
						null); // vale
			}
		}

		// Accounting is generated only when asked for and when Ab49contab is above 0. The map
		// created here is filled only in mode 2 and is dropped when the call returns.
		if (processarCtaCtabil && codLancamento.getAb49contab() > 0){
			Map<Da2013, Ab20> centroCustosNaturezas = new HashMap();
			dadosContabilidade(lancamento, codLancamento.getAb49contab(), centroCustosNaturezas);
		}

	}

	/**
	 * Existing cost-centre rows mean nothing is generated, including the interest and discount
	 * adjustments that gerarNaturezas would otherwise add.
	 */
	protected void dadosCCustoAndNatureza(Da201 lancamento, boolean gerarRateioAutomatico)
			throws Exception{

		if (lancamento.getDa2011s() != null && lancamento.getDa2011s().size() > 0){
			// nao precisa gerar pois já contem rateio
		}
		else{
			gerarNaturezas(lancamento, gerarRateioAutomatico);
		}
	}

	/**
	 * Builds the split from one of two sources, then adds the interest, fine, charges and discount
	 * adjustments to one centre so that the centres add up to gross plus adjustments. With
	 * gerarRateioAutomatico true and no document, no base rows are created, and only the
	 * adjustments are applied to rows already present.
	 */
	protected void gerarNaturezas(Da201 lancamento, boolean gerarRateioAutomatico){
		try{
			Ab49 abc = lancamento.getAb49();
			Da02 documento = lancamento.getDa02();

			if (gerarRateioAutomatico){// gera o rateio baseado no do documento; caso contrário, no do cod lancto

				if (documento != null){

					// A factor of 1 copies the document's split as it is; it changes only when the
					// entry amount differs from the document amount.
					Decimal fatorPorcentagem = new Decimal(1);

					// por exemplo, se o documento está previsto (original R$ 100,00) ou um lançamento com
					// desconto ou acréscimo terá um valor diferente, o total do rateio dos documento precisa
					// estar de acordo com o lançamento, então, mantendo a proporção, multiplica os centros de custo
					if (lancamento.getDa201valorq().compareTo(documento.getDa02valor()) != 0){
						// For example, a document of 200.00 settled by an entry of 150.00 gives a
						// factor of 0.75, and each centre and nature value is scaled by it.
						fatorPorcentagem = lancamento.getDa201valorq().divide(documento.getDa02valor(), Scale.ROUND_34);
					}

					Decimal totalValor = new Decimal(0);
					Decimal valor;

					Decimal subTotalValor = new Decimal(0);
					Decimal subValor;

					// The last centre takes the rounding difference. A 90.00 document split
					// 30/30/30 and settled with 100.00 gives 33.33, 33.33 and then 33.33 + 0.01 =
					// 33.34, so the centres add up to exactly 100.00.
					int seqDoc = 1;
					for (Da021 cc : documento.getDa021s()){

						if (seqDoc == documento.getDa021s().size()){
							valor = cc.getDa021valor().multiply(fatorPorcentagem).round(2);

							Decimal diferenca = lancamento.getDa201valorq().subtract(totalValor.sum(valor));

							valor = valor.sum(diferenca);
						}
						else{
							valor = cc.getDa021valor().multiply(fatorPorcentagem).round(2);
						}
						seqDoc++;

						Da2011 costCenterLct = new Da2011();
						costCenterLct.comporEntidade(lancamento, cc.getAb20(), valor);

						totalValor = totalValor.sum(valor);

						// GERA AS NATUREZAS
						subTotalValor = new Decimal(0);
						subValor = new Decimal(0);
						int seqDoc2 = 1;
						// The same last-row correction inside each centre, measured against that
						// centre's scaled value, keeps the natures equal to their centre, which
						// validarLancamento requires.
						for (Da0211 nat : cc.getDa0211s()){

							if (seqDoc2 == cc.getDa0211s().size()){

								subValor = nat.getDa0211valor().multiply(fatorPorcentagem).round(2);

								Decimal difCC = valor.subtract(subTotalValor.sum(subValor));

								subValor = subValor.sum(difCC);
							}
							else{
								subValor = nat.getDa0211valor().multiply(fatorPorcentagem).round(2);
							}
							seqDoc2++;

							Da20111 natCCusto = new Da20111();
							natCCusto.comporEntidade(costCenterLct, nat.getAb40(), subValor);

							subTotalValor = subTotalValor.sum(subValor);
						}
					}
				}
			}
			else{
				// Source two is the record itself: a single centre and a single nature, both
				// carrying the full gross amount.
				Ab20 costCenter = abc.getAb20ByAb49cc();

				Da2011 costCenterLct = new Da2011();
				costCenterLct.comporEntidade(lancamento, costCenter, lancamento.getDa201valorq());

				Da20111 natCCusto = new Da20111();
				natCCusto.comporEntidade(costCenterLct, abc.getAb40ByAb49natvalor(), lancamento.getDa201valorq());
			}

			// totalAcrescimo adds interest, fine and charges; the discount is forced negative
			// first, so the net adjustment below is additions plus discount.
			Decimal totalAcrescimo = lancamento.getDa201jurosq().sum(lancamento.getDa201multaq()).sum(lancamento.getDa201encargosq());
			lancamento.setDa201descontoq(
					lancamento.getDa201descontoq().compareTo(0.0) < 0 ? lancamento.getDa201descontoq() : lancamento.getDa201descontoq().negative());
			// caso não haja acrescimo/desconto não gera rateio
			if (totalAcrescimo.equals(0.0) && lancamento.getDa201descontoq().equals(0.0)){

			}
			else{
				// Adjustments go to the financial centre when the record defines one, otherwise to
				// its main centre.
				Ab20 costCenter = abc.getAb20ByAb49ccfinanc() != null ? abc.getAb20ByAb49ccfinanc() : abc.getAb20ByAb49cc();

				// proporsão do desconto/acrescimo
				Decimal descontoAcrescimo = totalAcrescimo.sum(lancamento.getDa201descontoq());

				// When the additions cancel the discount exactly (for example interest 3.00, fine
				// 2.00 and discount -5.00), the first existing centre is used instead.
				if (descontoAcrescimo.equals(0.0)){// o acrescimo anulou o desconto, pode ser usado qualquer centro de custo
					Iterator<Da2011> xCCusto = lancamento.getDa2011s().iterator();
					if (xCCusto.hasNext()){
						costCenter = xCCusto.next().getAb20();
					}
				}

				// pegar o id do centro de custo que está com o valor (caso exista)
				Da2011 costCenterLct = null;
				if (lancamento.getDa2011s() != null || lancamento.getDa2011s().size() > 0){
					for (Da2011 cc : lancamento.getDa2011s()){
						if (cc.getAb20().getAb20id().equals(costCenter.getAb20id())){
							costCenterLct = cc;
							cc.setDa2011valor(cc.getDa2011valor().sum(descontoAcrescimo));
							break;
						}
					}
				}

				// Without a matching row, a new centre row is created that holds only the net
				// adjustment.
				if (costCenterLct == null){
					costCenterLct = new Da2011();
					costCenterLct.comporEntidade(lancamento, costCenter, descontoAcrescimo);
				}

				// Each non-zero addition goes to its configured nature through comporNatureza. If
				// a nature is not configured, the centre total still includes that amount, so the
				// nature-sum check in validarLancamento will reject the entry.
				Ab40 natMulta = abc.getAb40ByAb49natmulta();
				if (lancamento.getDa201multaq().compareTo(0.0) != 0 && natMulta != null){
					comporNatureza(costCenterLct, natMulta, lancamento.getDa201multaq());
				}

				Ab40 natJuros = abc.getAb40ByAb49natjuros();
				if (lancamento.getDa201jurosq().compareTo(0.0) != 0 && natJuros != null){
					comporNatureza(costCenterLct, natJuros, lancamento.getDa201jurosq());
				}

				Ab40 natEncargos = abc.getAb40ByAb49natencargos();
				if (lancamento.getDa201encargosq().compareTo(0.0) != 0 && natEncargos != null){
					comporNatureza(costCenterLct, natEncargos, lancamento.getDa201encargosq());
				}

				// With PIS/COFINS enabled, the discount is split into PIS and COFINS parts and a
				// remainder. Each part is the gross amount times its rate divided by 100, rounded
				// to 2 places, and each is stored as a negative nature value.
				if (abc.getAb49piscofins().equals(1)){// tratar PIS COFINS
					Decimal descontoVLR = lancamento.getDa201descontoq().absolute();

					if (!descontoVLR.equals(0.0)){

						Ab40 natPIS = abc.getAb40ByAb49natpis();
						Decimal valorPIS = lancamento.getDa201valorq().multiply(abc.getAb49txpis()).divide(100.0, Scale.ROUND_2);

						if (natPIS != null && !valorPIS.equals(0.0)){
							comporNatureza(costCenterLct, natPIS, valorPIS.negative());
						}

						Ab40 natCOFINS = abc.getAb40ByAb49natcofins();
						Decimal valorCOFINS = lancamento.getDa201valorq().multiply(abc.getAb49txcofins()).divide(100.0, Scale.ROUND_2);

						if (natCOFINS != null && !valorCOFINS.equals(0.0)){
							comporNatureza(costCenterLct, natCOFINS, valorCOFINS.negative());
						}

						// o restante relacionado com natureza de desconto
						Ab40 natDesconto = abc.getAb40ByAb49natdesconto();
						// The discount left after PIS and COFINS goes to the discount nature.
						// Gross 1000.00 at 1.65% and 7.60% gives 16.50 and 76.00; a discount of
						// 100.00 then leaves 7.50, stored as -7.50.
						Decimal descontoRestante = descontoVLR.subtract(valorPIS).subtract(valorCOFINS);
						if (!descontoRestante.equals(0.0) && natDesconto != null){
							comporNatureza(costCenterLct, natDesconto, descontoRestante.negative());
						}
					}
				}
				else{
					// Without PIS/COFINS the whole discount, already negative, goes to the
					// discount nature.
					Ab40 natDesconto = abc.getAb40ByAb49natdesconto();
					if (lancamento.getDa201descontoq().compareTo(0.0) != 0 && natDesconto != null){
						comporNatureza(costCenterLct, natDesconto, lancamento.getDa201descontoq());
					}
				}
			}
		}
		catch (Exception e){
			throw e;
		}
	}

	/**
	 * Amounts for the same Ab40 id are merged into one nature row under the centre: an existing
	 * interest nature of 3.00 plus 1.00 becomes 4.00, and only an unmatched id creates a new row.
	 */
	protected void comporNatureza(Da2011 costCenterLct, Ab40 ab40, Decimal da20111valor){
		Da20111 natCCusto = null;
		for (Da20111 natureza : costCenterLct.getDa20111s()){
			if (natureza.getAb40() != null && natureza.getAb40().getAb40id().equals(ab40.getAb40id())){
				natureza.setDa20111valor(natureza.getDa20111valor().sum(da20111valor));
				natCCusto = natureza;
				break;
			}
		}

		if (natCCusto == null){
			natCCusto = new Da20111();
			natCCusto.comporEntidade(costCenterLct, ab40, da20111valor);
		}
	}

	public void dadosCCustoAndNatureza(Da11 lctoTemp, Ab49 ab49ift, Decimal peso_Multa, Decimal peso_Juros,
			Decimal peso_Encargos, Decimal peso_Desconto, Decimal pesoLiquido)
			throws Exception{

		// A scratch entry on a new Da20 lets the Da11 data go through gerarNaturezas. It is never
		// saved here.
		Da201 lancamento = new Da201();
		lancamento.comporEntidade(new Da20(), // da20 RANDOM
				0, // da201ar
				ab49ift, // ab49
				null, // da201lctdif
				lctoTemp.getDa10(), // da10
				lctoTemp.getDa11dc(), // da201dc
				null, // da20e
				lctoTemp.getDa11data(), // da201emi
				lctoTemp.getDa11data(), // da201dtbaixa
				peso_Multa, // Decimal da201valorq
				peso_Juros, // juros
				peso_Encargos, // multa
				peso_Desconto, // encargos
				pesoLiquido, // desconto
				lctoTemp.getDa11valor(), // liquido
				0, // ifiscal
				lctoTemp.getDa11hist(), // historico
				0, // conciliado
				null, // obs
				null, // regConta
				lctoTemp.getDa40(), // adiantamento
				MetodosDiversos.getDataUsrUltimaAlteracao()); // usr u atu

		// rateio
		for (Da111 rateio : lctoTemp.getDa111s()){
			Da2011 costCenterLct = new Da2011();
			costCenterLct.comporEntidade(lancamento, rateio.getAb20(), rateio.getDa111valor());

			for (Da1111 nt : rateio.getDa1111s()){
				Da20111 natCCusto = new Da20111();
				natCCusto.comporEntidade(costCenterLct, nt.getAb40(), nt.getDa1111valor());
			}
		}

		// The scratch entry has no document, so only the adjustment part of gerarNaturezas runs,
		// on the copied rows.
		gerarNaturezas(lancamento, true);

		// copia o rateio gerado para o lancamento temporário
		if (lctoTemp.getDa111s() != null){
			lctoTemp.getDa111s().clear();
		}

		for (Da2011 cc : lancamento.getDa2011s()){
			Da111 rateio = new Da111();
			rateio.comporEntidade(lctoTemp, // da11
					cc.getAb20(), // ab20
					cc.getDa2011valor());// Decimal da111VALOR

			for (Da20111 n : cc.getDa20111s()){
				Da1111 natureza = new Da1111();
				natureza.comporEntidade(rateio, // da111
						n.getAb40(), // ab40
						n.getDa20111valor()); // Decimal da1111VALOR

			}
		}
	}

	public void dadosContabilidade(Da201 lancamento, int geraContabilidade, Map<Da2013, Ab20> ccNatureza)
			throws Exception{

		// 0- não gera
		// 1- gera por tipo de valor
		// 2- gerar por natureza
		// 3- gerar por documentos de tesourarias

		if (geraContabilidade == 0){ // o cod lct não gera contabilidde
			return;
		}
		else if (geraContabilidade == 1){
			// Modes 1 and 3 split each accounting row only through the account's standard split;
			// no fallback centre is passed.
			dadosContabilidadePorValor(lancamento);
			for (Da2013 contabilidade : lancamento.getDa2013s()){
				dadosRateio(contabilidade);
			}
		}
		else if (geraContabilidade == 2){
			// The null map is replaced only inside this call, so a caller that passed null gets
			// nothing back.
			if (ccNatureza == null){
				ccNatureza = new HashMap();
			}

			dadosContabilidadePorNatureza(lancamento, ccNatureza);
			for (Da2013 contabilidade : lancamento.getDa2013s()){
				// Each row made per nature gets the centre its nature came from, used as a
				// fallback when the account has no standard split.
				dadosRateio(contabilidade, ccNatureza.get(contabilidade));
			}
		}
		else if (geraContabilidade == 3){
			dadosContabilidadePorTesouraria(lancamento);
			for (Da2013 contabilidade : lancamento.getDa2013s()){
				dadosRateio(contabilidade);
			}
		}
	}

	public MultiMap dadosContabilidade(Da11 lctoTemp, Ab49 ab49ift)
			throws Exception{

		// The returned table has one row per generated accounting row, with the columns named in
		// this string.
		MultiMap contabilidade = new MultiMap("ab21deb, ab21cred, icc, historico, valor, ab20s");

		// A null Da11 returns the empty table instead of throwing.
		if (lctoTemp == null){ // não existe
			return contabilidade;
		}

		// Scratch entry with zero interest, fine, charges and discount, and with gross and net
		// both equal to the Da11 value, so per-value generation produces rows only for value types
		// 0 and 5.
		Da201 lancamento = new Da201();
		lancamento.comporEntidade(new Da20(), // da20 RANDOM
				0, // da201ar
				ab49ift, // ab49
				null, // da201lctdif
				lctoTemp.getDa10(), // da10
				lctoTemp.getDa11dc(), // da201dc
				null, // da20e
				lctoTemp.getDa11data(), // da201emi
				lctoTemp.getDa11data(), // da201dtbaixa
				lctoTemp.getDa11valor(), // Decimal da201valorq
				new Decimal(0), // juros
				new Decimal(0), // multa
				new Decimal(0), // encargos
				new Decimal(0), // desconto
				lctoTemp.getDa11valor(), // liquido
				0, // ifiscal
				lctoTemp.getDa11hist(), // historico
				0, // conciliado
				null, // obs
				null, // regConta
				lctoTemp.getDa40(), // adiantamento
				MetodosDiversos.getDataUsrUltimaAlteracao()); // usr u atu

		// rateio
		for (Da111 rateio : lctoTemp.getDa111s()){
			Da2011 costCenterLct = new Da2011();
			costCenterLct.comporEntidade(lancamento, rateio.getAb20(), rateio.getDa111valor());

			for (Da1111 nt : rateio.getDa1111s()){
				Da20111 natCCusto = new Da20111();
				natCCusto.comporEntidade(costCenterLct, nt.getAb40(), nt.getDa1111valor());
			}
		}

		// documento tesouraria
		for (Da112 dt : lctoTemp.getDa112s()){// tesouraria

			Da2012 tes = new Da2012();
			tes.comporEntidade(lancamento, // DA20
					dt.getDa112conc(), // conciliado
					dt.getAb15(), // ab15
					dt.getDa112num(), // da2012NUM
					dt.getDa112dtemis(), // da2012DTEMIS
					dt.getDa112dtvcto(), // da2012DTVCTO
					dt.getDa112valor(), // da2012VALOR
					dt.getDa112cm(), // da2012CM
					dt.getDa112numbco(), // da2012NUMBCO
					dt.getDa112agebco(), // da2012AGEBCO
					dt.getDa112ctabco(), // da2012CTABCO
					dt.getDa112clibco(), // da2012CLIBCO
					dt.getDa112dtconc(), // da2012DTCONC
					dt.getDa12(), // DA12 (CHEQUE)
					dt.getAb39()); // vale
		}

		// The mode comes from the record passed in, with no map; mode 2 then creates its own map
		// internally.
		dadosContabilidade(lancamento, ab49ift.getAb49contab(), null);

		// i follows addRow, so each setValueAt writes into the row that was just added.
		int i = 0;
		for (Da2013 c : lancamento.getDa2013s()){
			contabilidade.addRow();
			contabilidade.setValueAt(c.getAb21ByDa2013ctadeb(), i, "ab21deb");
			contabilidade.setValueAt(c.getAb21ByDa2013ctacred(), i, "ab21cred");
			contabilidade.setValueAt(c.getDa2013ctacc(), i, "icc");
			contabilidade.setValueAt(c.getDa2013hist(), i, "historico");
			contabilidade.setValueAt(c.getDa2013valor(), i, "valor");

			// Maps each split centre to its signed value; negative values from debit-side splits
			// are kept as they are.
			Map ccT = new HashMap();
			for (Da20131 r : c.getDa20131s()){
				ccT.put(r.getAb20(), r.getDa20131valor());
			}

			contabilidade.setValueAt(ccT, i, "ab20s");
			i++;
		}

		return contabilidade;
	}

	private void dadosContabilidadePorValor(Da201 lancamento)
			throws Exception{
		try{
			// Only an empty collection gets rows. A null collection, or one that already holds
			// rows, is left alone, so rows typed by the user or made by an earlier call are kept.
			if (lancamento.getDa2013s() == null || lancamento.getDa2013s().size() > 0){ // caso já tenha contabilidade, já foi gerada
				return;
			}

			Ab49 abc = lancamento.getAb49();

			// no valor do lancamento, não deve conter o pis cofis da posterior, o certo é trabalha sem
			// ele e tira-lo do desc.
			Decimal desconto = lancamento.getDa201descontoq().absolute();

			Decimal valorPIS = new Decimal(0);
			Decimal valorCOFINS = new Decimal(0);
			if (abc.getAb49piscofins() == 1 && !desconto.equals(0.0)){
				valorPIS = lancamento.getDa201valorq().multiply(abc.getAb49txpis()).divide(100.0, Scale.ROUND_2);
				valorCOFINS = lancamento.getDa201valorq().multiply(abc.getAb49txcofins()).divide(100.0, Scale.ROUND_2);
				desconto = desconto.subtract(valorPIS).subtract(valorCOFINS);
			}

			// caso util. pis/cofins o valor abranje mais quantidade do if
			int geracaoValor = (abc.getAb49piscofins() == 1) ? 8 : 6;

			Decimal valorContabilidade;
			for (int cticc = 0; cticc < geracaoValor; cticc++){

				valorContabilidade = new Decimal(0);
				switch (cticc){
				case 0:
					valorContabilidade = lancamento.getDa201valorq();
					break;
				case 1:
					valorContabilidade = lancamento.getDa201multaq();
					break;
				case 2:
					valorContabilidade = lancamento.getDa201jurosq();
					break;
				case 3:
					valorContabilidade = lancamento.getDa201encargosq();
					break;
				case 4:
					valorContabilidade = desconto;
					break;
				case 5:
					valorContabilidade = lancamento.getDa201liquidoq();
					break;
				case 6:
					valorContabilidade = valorPIS;
					break;
				case 7:
					valorContabilidade = valorCOFINS;
					break;
				}

				// A value type is used only when its debit and credit settings are both non-zero.
				boolean utilizaContabilidde = false;
				switch (cticc){
				case 0:
					utilizaContabilidde = abc.getAb49debvalor() != 0 && abc.getAb49credvalor() != 0;
					break;
				case 1:
					utilizaContabilidde = abc.getAb49debmulta() != 0 && abc.getAb49credmulta() != 0;
					break;
				case 2:
					utilizaContabilidde = abc.getAb49debjuros() != 0 && abc.getAb49credjuros() != 0;
					break;
				case 3:
					utilizaContabilidde = abc.getAb49debencargos() != 0 && abc.getAb49credencargos() != 0;
					break;
				case 4:
					utilizaContabilidde = abc.getAb49debdesconto() != 0 && abc.getAb49creddesconto() != 0;
					break;
				case 5:
					utilizaContabilidde = abc.getAb49debliquido() != 0 && abc.getAb49credliquido() != 0;
					break;
				case 6:
					utilizaContabilidde = abc.getAb49debpis() != 0 && abc.getAb49credpis() != 0;
					break;
				case 7:
					utilizaContabilidde = abc.getAb49debcofins() != 0 && abc.getAb49credcofins() != 0;
					break;
				}

				// Zero amounts create no row, even when the type is configured.
				if (!valorContabilidade.equals(0.0) && utilizaContabilidde){
					Ab21 contaDebito = selecionarCtaContabilPorValor(cticc, true, lancamento);
					Ab21 contaCredito = selecionarCtaContabilPorValor(cticc, false, lancamento);

					String historico = selecionarHistoricoPadraoPorValor(cticc, lancamento, comporHistorico);

					boolean usarPadraoHistorico = false;
					switch (cticc){
					case 0:
						usarPadraoHistorico = abc.getAb49histvalor() == 0;
						break;
					case 1:
						usarPadraoHistorico = abc.getAb49histmulta() == 0;
						break;
					case 2:
						usarPadraoHistorico = abc.getAb49histjuros() == 0;
						break;
					case 3:
						usarPadraoHistorico = abc.getAb49histencargos() == 0;
						break;
					case 4:
						usarPadraoHistorico = abc.getAb49histdesconto() == 0;
						break;
					case 5:
						usarPadraoHistorico = abc.getAb49histliquido() == 0;
						break;
					case 6:
						usarPadraoHistorico = abc.getAb49histpis() == 0;
						break;
					case 7:
						usarPadraoHistorico = abc.getAb49histcofins() == 0;
						break;
					}

					// The debit account has priority for the icc flag: 1 when it is marked,
					// otherwise 2 when the credit account is marked, otherwise 0. When both
					// accounts are marked the result is 1.
					int icc = 0;
					if (contaDebito == null && contaCredito == null){
						icc = 0;
					}

					if (contaDebito != null){
						icc = contaDebito.getAb21icc() == 1 ? 1 : 0;
					}

					if (contaCredito != null && icc != 1){
						icc = contaCredito.getAb21icc() == 1 ? 2 : 0;
					}

					// The entry's own ci wins when it is above 0; otherwise the document type's ci
					// is used, or 0 without a document.
					Integer ci = 0;

					if (lancamento.getDa201ci() > 0){
						ci = lancamento.getDa201ci();
					}

					if (ci.equals(0)){
						ci = lancamento.getDa02() == null ? 0 : lancamento.getDa02().getAb15().getAb15ci();
					}

					Da2013 ctctbl = new Da2013();
					// Amounts are stored as absolute values with the configured accounts left in
					// place, so a discount of -5.00 is booked as 5.00.
					ctctbl.comporEntidade(lancamento, contaDebito, contaCredito, icc, // icc
							valorContabilidade.absolute(), ci, historico, usarPadraoHistorico ? 1 : 0, // 1 = usar padrão
							0);
				}
			}
		}
		catch (Exception e){
			throw e;
		}
	}

	public Ab21 selecionarCtaContabilPorValor(int cticc, boolean isDebito, Da201 lancamento){
		// Adapter for an entry: the entity comes from its document (null without one), and the
		// Da40 and account come from the entry.
		return selecionarCtaContabilPorValor(cticc, isDebito, lancamento.getAb49(), lancamento.getDa10(),
				lancamento.getDa02() == null ? null : lancamento.getDa02().getAb80ByDa02ent(), lancamento.getDa40(), lancamento.getDa201dc() == 0);
	}

	// pegar a conta contabil/ via parametro(ab49) ou via conta do sistema (scfbo) conforme o tipo de valor
	public Ab21 selecionarCtaContabilPorValor(int tipoValor, boolean isDebito, Ab49 ab49ift, Da10 da10conta,
			Ab80 entidade, Da40 adiantamento, boolean timesC){
		// The setting for each value type chooses the account source: 1 looks up the current
		// account's Da102 row by sequence, 2 asks SCFBO using the entity and Da40, 3 looks up the
		// nature's Ab401 row by sequence, and 4 takes the account fixed on the record. 0 or an
		// unknown source returns null.
		Ab21 contaContabilPadrao = null;

		int ctactbl = 0;
		// The sequence defaults to 1 and is replaced by the per-type sequence setting.
		int ctactblSeq = 1;

		switch (tipoValor){
		case 0:
			ctactbl = isDebito ? ab49ift.getAb49debvalor() : ab49ift.getAb49credvalor();
			ctactblSeq = isDebito ? ab49ift.getAb49debvalorseq() : ab49ift.getAb49credvalorseq();
			break;
		case 1:
			ctactbl = isDebito ? ab49ift.getAb49debmulta() : ab49ift.getAb49credmulta();
			ctactblSeq = isDebito ? ab49ift.getAb49debmultaseq() : ab49ift.getAb49credmultaseq();
			break;
		case 2:
			ctactbl = isDebito ? ab49ift.getAb49debjuros() : ab49ift.getAb49credjuros();
			ctactblSeq = isDebito ? ab49ift.getAb49debjurosseq() : ab49ift.getAb49credjurosseq();
			break;
		case 3:
			ctactbl = isDebito ? ab49ift.getAb49debencargos() : ab49ift.getAb49credencargos();
			ctactblSeq = isDebito ? ab49ift.getAb49debencargosseq() : ab49ift.getAb49credencargosseq();
			break;
		case 4:
			ctactbl = isDebito ? ab49ift.getAb49debdesconto() : ab49ift.getAb49creddesconto();
			ctactblSeq = isDebito ? ab49ift.getAb49debdescontoseq() : ab49ift.getAb49creddescontoseq();
			break;
		case 5:
			ctactbl = isDebito ? ab49ift.getAb49debliquido() : ab49ift.getAb49credliquido();
			ctactblSeq = isDebito ? ab49ift.getAb49debliquidoseq() : ab49ift.getAb49credliquidoseq();
			break;
		case 6:
			ctactbl = isDebito ? ab49ift.getAb49debpis() : ab49ift.getAb49credpis();
			ctactblSeq = isDebito ? ab49ift.getAb49debpisseq() : ab49ift.getAb49credpisseq();
			break;
		case 7:
			ctactbl = isDebito ? ab49ift.getAb49debcofins() : ab49ift.getAb49credcofins();
			ctactblSeq = isDebito ? ab49ift.getAb49debcofinsseq() : ab49ift.getAb49credcofinsseq();
			break;
		}

		// o valor líquido não tem natureza; usa a conta do cod lançamento
		if (tipoValor == 5 && ctactbl == 3){
			ctactbl = 4;
		}

		if (ctactbl > 0){
			if (ctactbl == 1){// sistema
				// Without a current account the system source finds nothing and the method returns
				// null.
				if (da10conta != null){
					Da102 da102 = da102Dao.findByUniqueKey(da10conta.getDa10id(), ctactblSeq);

					contaContabilPadrao = da102 == null ? null : da102.getAb21();
				}
			}
			else if (ctactbl == 2){// Entidade
				contaContabilPadrao = scfbo.selecionarContaContabil(isDebito, entidade, adiantamento, ctactblSeq);
			}
			else if (ctactbl == 3){// Nar
				Ab40 natureza = null;
				switch (tipoValor){
				case 0:
					natureza = ab49ift.getAb40ByAb49natvalor();
					break;
				case 1:
					natureza = ab49ift.getAb40ByAb49natmulta();
					break;
				case 2:
					natureza = ab49ift.getAb40ByAb49natjuros();
					break;
				case 3:
					natureza = ab49ift.getAb40ByAb49natencargos();
					break;
				case 4:
					natureza = ab49ift.getAb40ByAb49natdesconto();
					break;
				case 6:
					natureza = ab49ift.getAb40ByAb49natpis();
					break;
				case 7:
					natureza = ab49ift.getAb40ByAb49natcofins();
					break;
				}

				// A value type with no configured nature, or no Ab401 row for the sequence, yields
				// null.
				if (natureza != null){
					Ab401 ab401 = ab401Dao.findByUniqueKey(natureza.getAb40id(), ctactblSeq);
					contaContabilPadrao = ab401 == null ? null : ab401.getAb21();
				}
			}
			else if (ctactbl == 4){// cod lançamento
				if (tipoValor == 0){
					contaContabilPadrao = ab49ift.getAb21ByAb49ctavalor();
				}
				else if (tipoValor == 1){
					contaContabilPadrao = ab49ift.getAb21ByAb49ctamulta();
				}
				else if (tipoValor == 2){
					contaContabilPadrao = ab49ift.getAb21ByAb49ctajuros();
				}
				else if (tipoValor == 3){
					contaContabilPadrao = ab49ift.getAb21ByAb49ctaencargos();
				}
				else if (tipoValor == 4){
					contaContabilPadrao = ab49ift.getAb21ByAb49ctadesconto();
				}
				else if (tipoValor == 5){
					contaContabilPadrao = ab49ift.getAb21ByAb49ctaliquido();
				}
				else if (tipoValor == 6){
					contaContabilPadrao = ab49ift.getAb21ByAb49ctapis();
				}
				else if (tipoValor == 7){
					contaContabilPadrao = ab49ift.getAb21ByAb49ctacofins();
				}
			}
		}
		// Null also reaches callers when a lookup finds no row; they store the null account on the
		// row and leave validarLancamento to reject it.
		return contaContabilPadrao;
	}

	public String selecionarHistoricoPadraoPorValor(int tipoValor, Da201 lancamento, int comporTexto){
		return selecionarHistoricoPadraoPorValor(tipoValor, lancamento.getAb49(), lancamento.getDa201hist(), lancamento.getDa02(), comporTexto);
	}

	public String selecionarHistoricoPadraoPorValor(int tipoValor, Ab49 ab49ift, String historico, Da02 documento,
			int comporHistorico){

		// histcam 0 keeps the entry's text, 1 takes the history of the value type's nature, and 2
		// takes the history configured for the value type. Unknown values give a null base.
		int histcam = 0;
		String histPadrao = null;
		switch (tipoValor){
		case 0:
			histcam = ab49ift.getAb49histvalor();
			break;
		case 1:
			histcam = ab49ift.getAb49histmulta();
			break;
		case 2:
			histcam = ab49ift.getAb49histjuros();
			break;
		case 3:
			histcam = ab49ift.getAb49histencargos();
			break;
		case 4:
			histcam = ab49ift.getAb49histdesconto();
			break;
		case 5:
			// The net amount has no nature, so histcam 1 for value type 5 is handled as 2.
			histcam = ab49ift.getAb49histliquido() == 1 ? 2 : ab49ift.getAb49histliquido();
			break;
		case 6:
			histcam = ab49ift.getAb49histpis();
			break;
		case 7:
			histcam = ab49ift.getAb49histcofins();
		}

		if (histcam == 0){
			histPadrao = historico;
		}
		else if (histcam == 1){// natureza
			Ab40 nar = null;
			switch (tipoValor){
			case 0:
				nar = ab49ift.getAb40ByAb49natvalor();
				break;
			case 1:
				nar = ab49ift.getAb40ByAb49natmulta();
				break;
			case 2:
				nar = ab49ift.getAb40ByAb49natjuros();
				break;
			case 3:
				nar = ab49ift.getAb40ByAb49natencargos();
				break;
			case 4:
				nar = ab49ift.getAb40ByAb49natdesconto();
				break;
			case 6:
				nar = ab49ift.getAb40ByAb49natpis();
				break;
			case 7:
				nar = ab49ift.getAb40ByAb49natcofins();
			}

			if (nar != null){
				Ab23 g = nar.getAb23();
				if (g != null){
					histPadrao = g.getAb23redacao();
				}
			}
		}
		else if (histcam == 2){// codHistórico, cod lancamento RGLANCTO
			Ab23 hp = null;

			if (tipoValor == 0){
				hp = ab49ift.getAb23ByAb49hpvalor();
			}
			else if (tipoValor == 1){
				hp = ab49ift.getAb23ByAb49hpmulta();
			}
			else if (tipoValor == 2){
				hp = ab49ift.getAb23ByAb49hpjuros();
			}
			else if (tipoValor == 3){
				hp = ab49ift.getAb23ByAb49hpencargo();
			}
			else if (tipoValor == 4){
				hp = ab49ift.getAb23ByAb49hpdesconto();
			}
			else if (tipoValor == 5){
				hp = ab49ift.getAb23ByAb49hpliquido();
			}
			else if (tipoValor == 6){
				hp = ab49ift.getAb23ByAb49hppis();
			}
			else if (tipoValor == 7){
				hp = ab49ift.getAb23ByAb49hpcofins();
			}
			if (hp != null){
				histPadrao = hp.getAb23redacao();
			}
		}

		// The chosen text goes through montarHistorico with the document fields, as the entry
		// history does, so the same comporHistorico rule applies.
		if (documento != null){
			histPadrao = MetodosDiversos.montarHistorico(histPadrao, documento.getAb15().getAb15nome(), documento.getDa02num(), documento.getDa02serie(),
					documento.getDa02dtemis(),
					comporHistorico == 0 ? documento.getAb80ByDa02ent().getAa80().getAa80na() : documento.getAb80ByDa02ent().getAa80().getAa80nome(),
					documento.getDa02obs(), documento.getDa02parcela(), null, documento.getAb36() == null ? null : documento.getAb36().getAb36codigo());
		}
		else{
			histPadrao = MetodosDiversos.montarHistorico(histPadrao, null, null, null, null, null, null, null, null, null);
		}

		return histPadrao;
	}

	private void dadosContabilidadePorNatureza(Da201 lancamento, Map<Da2013, Ab20> ccNatureza)
			throws Exception{
		try{
			if (ccNatureza == null){
				ccNatureza = new HashMap();
			}

			if (lancamento.getDa2013s() == null || lancamento.getDa2013s().size() > 0){// já foi gerada ou será preenchida externamente.
				return;
			}

			// One accounting row per nature row in every centre, so an entry with two centres of
			// two natures each can produce four rows.
			for (Da2011 costCenterLct : lancamento.getDa2011s()){
				for (Da20111 natCCusto : costCenterLct.getDa20111s()){

					Decimal contaCtbilValor = natCCusto.getDa20111valor();

					int tipoCCusto = 0;
					Ab49 abc = lancamento.getAb49();

					// Checked for each nature row; when the record has no per-nature debit and
					// credit settings, every row is skipped and nothing is generated.
					boolean usarContaCtbl = abc.getAb49debnat() != 0 && abc.getAb49crednat() != 0;

					if (contaCtbilValor.equals(0.0) || !usarContaCtbl){// valor zerado ou contabilidade por natureza não configurada
						continue;
					}

					Ab21 contaDebito = selecionarCtaContabilPorNatureza(true, lancamento, natCCusto.getAb40());
					Ab21 contaCredito = selecionarCtaContabilPorNatureza(false, lancamento, natCCusto.getAb40());

					String historico = selecionarHistoricoPadraoPorNatureza(lancamento, comporHistorico, natCCusto.getAb40());

					int icc = 0;
					if (contaDebito == null && contaCredito == null){
						icc = 0;
					}

					if (contaDebito != null){
						icc = contaDebito.getAb21icc() == 1 ? 1 : 0;
					}

					if (contaCredito != null && icc != 1){
						icc = contaCredito.getAb21icc() == 1 ? 2 : 0;
					}

					boolean usarPadraoHistorico = abc.getAb49histnat() == 0;

					Integer ci = 0;

					if (lancamento.getDa201ci() > 0){
						ci = lancamento.getDa201ci();
					}

					if (ci.equals(0)){
						ci = lancamento.getDa02() == null ? 0 : lancamento.getDa02().getAb15().getAb15ci();
					}

					Da2013 da2013 = new Da2013();

					// A negative nature value swaps the accounts before storing the absolute
					// value: a discount nature of -5.00 is booked as 5.00 with the credit account
					// on the debit side.
					if (contaCtbilValor.compareTo(new Decimal(0)) >= 0){
						da2013.comporEntidade(lancamento, contaDebito, contaCredito, icc, contaCtbilValor.absolute(), ci, historico, usarPadraoHistorico ? 1 : 0, // padrão
								tipoCCusto);
					}
					else{// caso o valor seja negativo, inverte a posição das contas de débito e crédito

						da2013.comporEntidade(lancamento, contaCredito, contaDebito, icc, contaCtbilValor.absolute(), ci, historico, usarPadraoHistorico ? 1 : 0, // padrão
								tipoCCusto);
					}

					// Keeps the centre of each generated row so that comporRateio can use it when
					// the account has no standard split.
					ccNatureza.put(da2013, costCenterLct.getAb20());// armazenar este centro de custo para depois usa-lo na geração do rateio
				}
			}
		}
		catch (Exception e){
			throw e;
		}
	}

	public Ab21 selecionarCtaContabilPorNatureza(boolean isDebito, Da201 lancamento, Ab40 natureza){
		Ab21 contaContabilPadrao = null;
		Ab49 abc = lancamento.getAb49();
		// One pair of settings serves every nature; only source 3 depends on the nature passed in.
		int ctactbl = isDebito ? abc.getAb49debnat() : abc.getAb49crednat();
		int ctactblSeq = isDebito ? abc.getAb49debnatseq() : abc.getAb49crednatseq();

		if (ctactbl > 0){
			if (ctactbl == 1){// Sistema (BANCO)
				Da10 contaCorrente = lancamento.getDa10();
				if (contaCorrente != null){
					Da102 da102 = da102Dao.findByUniqueKey(contaCorrente.getDa10id(), ctactblSeq);
					contaContabilPadrao = da102 == null ? null : da102.getAb21();
				}
			}
			else if (ctactbl == 2){// Entidade

				// Without a document the entity is null, and SCFBO decides from the Da40 and the
				// sequence alone.
				Ab80 entity = lancamento.getDa02() == null ? null : lancamento.getDa02().getAb80ByDa02ent();
				contaContabilPadrao = scfbo.selecionarContaContabil(isDebito, entity, lancamento.getDa40(), ctactblSeq);
			}
			else if (ctactbl == 3){// Nar
				if (natureza != null){
					Ab401 ab401 = ab401Dao.findByUniqueKey(natureza.getAb40id(), ctactblSeq);
					contaContabilPadrao = ab401 == null ? null : ab401.getAb21();
				}
			}
			else if (ctactbl == 4){// cod lançamento RG_LANCTO
				contaContabilPadrao = abc.getAb21ByAb49ctanat();
			}
		}

		return contaContabilPadrao;
	}

	public String selecionarHistoricoPadraoPorNatureza(Da201 lancamento, int comporTexto, Ab40 natureza){

		String historico = null;

		Ab49 abc = lancamento.getAb49();
		// codHISTORICO, cod lancamento RGLANCTO
		int histcam = abc.getAb49histnat();

		// 0 keeps the entry text, 1 the nature's history and 2 the record's per-nature history;
		// other values leave a null base for montarHistorico.
		if (histcam == 0){
			historico = lancamento.getDa201hist();
		}
		else if (histcam == 1){
			if (natureza != null){
				Ab23 g = natureza.getAb23();
				if (g != null){
					historico = g.getAb23redacao();
				}
			}
		}
		else if (histcam == 2){
			Ab23 ger = abc.getAb23ByAb49hpnat();
			if (ger != null){
				historico = ger.getAb23redacao();
			}
		}

		Da02 documento = lancamento.getDa02();

		if (documento != null){
			// montar histórico
			historico = MetodosDiversos.montarHistorico(historico, documento.getAb15().getAb15nome(), documento.getDa02num(), documento.getDa02serie(), documento.getDa02dtemis(),
					comporTexto == 0 ? documento.getAb80ByDa02ent().getAa80().getAa80na() : documento.getAb80ByDa02ent().getAa80().getAa80nome(), documento.getDa02obs(),
					documento.getDa02parcela(), null, documento.getAb36() == null ? null : documento.getAb36().getAb36codigo());
		}
		else{
			historico = MetodosDiversos.montarHistorico(historico, null, null, null, null, null, null, null, null, null);
		}

		return historico;
	}

	private void dadosContabilidadePorTesouraria(Da201 lancamento)
			throws Exception{
		try{

			if (lancamento.getDa2013s() == null || lancamento.getDa2013s().size() > 0){// gerada
				return;
			}

			// Per-value rows are generated first, into the same empty collection, so mode 3
			// produces both per-value rows and treasury rows.
			dadosContabilidadePorValor(lancamento);

			Ab49 abc = lancamento.getAb49();

			// Treasury rows are booked only when both treasury settings are non-zero; the grouping
			// below runs either way.
			boolean uTC = abc.getAb49debtes() != 0 && abc.getAb49credtes() != 0;

			// Treasury rows are grouped by type code, number and bank account, and their values
			// summed: two rows of cheque 15 on the same account, 40.00 and 60.00, become one group
			// of 100.00. Number and ci keep the last row's values.
			MultiKeyMap mkm = new MultiKeyMap("num, valor, ci");
			for (Da2012 tesouraria : lancamento.getDa2012s()){

				String aux = tesouraria.getAb15().getAb15codigo() + "/" + tesouraria.getDa2012num() + "/" + tesouraria.getDa2012ctabco();

				mkm.put(aux, "valor", mkm.getValorDecimal(aux, "valor").sum(tesouraria.getDa2012valor()));
				mkm.put(aux, "num", tesouraria.getDa2012num());

				// ci follows the per-value rule, except that the fallback is the treasury row's
				// own type instead of the document's.
				Integer ci = 0;

				if (lancamento.getDa201ci() > 0){
					ci = lancamento.getDa201ci();
				}

				if (ci.equals(0)){
					ci = tesouraria.getAb15() == null ? 0 : tesouraria.getAb15().getAb15ci();
				}

				mkm.put(aux, "ci", ci);
			}

			if (uTC && mkm != null && mkm.size() > 0){
				Ab21 contaDebito = selecionarCtaContabilPorTesouraria(true, lancamento, false);
				Ab21 contaCredito = selecionarCtaContabilPorTesouraria(false, lancamento, false);
				boolean usarPadraoHistorico = abc.getAb49histtes() == 0;

				int icc = 0;
				if (contaDebito == null && contaCredito == null){
					icc = 0;
				}

				if (contaDebito != null){
					icc = contaDebito.getAb21icc() == 1 ? 1 : 0;
				}

				if (contaCredito != null && icc != 1){
					icc = contaCredito.getAb21icc() == 1 ? 2 : 0;
				}

				// gera
				for (Object key : mkm.keySet()){
					Decimal valor = mkm.getValorDecimal(key, "valor");

					String historico = selecionarHistoricoPadraoPorTesouraria(lancamento, comporHistorico, false);

					if (historico != null){
						// $7 in the history becomes the group's number, so each group's row names
						// its own cheque; groups numbered 0 show "0".
						historico = historico.replace("$7", mkm.getValorInteger(key, "num").toString());
					}

					// Zero groups are skipped. A negative group swaps the accounts and also swaps
					// icc 1 and 2, keeping the flag on the same account; 0 stays 0.
					if (!valor.equals(0.0)){
						if (valor.compareTo(new Decimal(0)) > 0){
							new Da2013().comporEntidade(lancamento, contaDebito, contaCredito, icc, // icc
									valor.absolute(), mkm.getValorInteger(key, "ci"), historico, usarPadraoHistorico ? 1 : 0, // 1 = usar padrão
									0);
						}
						else{// caso o valor seja negativo, inverte a posição das contas de débito e crédito

							new Da2013().comporEntidade(lancamento, contaCredito, contaDebito, icc == 0 ? 0 : icc == 1 ? 2 : 1, // ICC inverter 1 e 2
									valor.absolute(), mkm.getValorInteger(key, "ci"), historico, usarPadraoHistorico ? 1 : 0, // 1 = usar padrão
									0);
						}
					}
				}
			}

			// Transfer rows use their own debit and credit settings and produce one row per group
			// with the absolute value. They take the entry's ci and end with 1 in the last
			// argument, where other rows have 0.
			boolean uTC_trans = abc.getAb49debtrans() != 0 && abc.getAb49credtrans() != 0;
			if (uTC_trans && mkm != null && mkm.size() > 0){
				Ab21 contaDebito = selecionarCtaContabilPorTesouraria(true, lancamento, true);
				Ab21 contaCredito = selecionarCtaContabilPorTesouraria(false, lancamento, true);
				boolean usarPadraoHistorico = abc.getAb49histtes() == 0;

				int icc = 0;
				if (contaDebito == null && contaCredito == null){
					icc = 0;
				}

				if (contaDebito != null){
					icc = contaDebito.getAb21icc() == 1 ? 1 : 0;
				}

				if (contaCredito != null && icc != 1){
					icc = contaCredito.getAb21icc() == 1 ? 2 : 0;
				}

				// gera
				for (Object key : mkm.keySet()){
					Decimal valor = mkm.getValorDecimal(key, "valor");

					String historico = selecionarHistoricoPadraoPorTesouraria(lancamento, comporHistorico, true);

					if (historico != null){
						historico = historico.replace("$7", mkm.getValorInteger(key, "num").toString());
					}

					new Da2013().comporEntidade(lancamento, contaDebito, contaCredito, icc, valor.absolute(), lancamento.getDa201ci(), historico, usarPadraoHistorico ? 1 : 0, // padrão
							1);
				}
			}
		}
		catch (Exception e){
			throw e;
		}
	}

	// pegar a conta contabil/ via parametro(ab49) ou via conta do sistema (scfbo) conforme a tesouraria ou transferência
	public Ab21 selecionarCtaContabilPorTesouraria(boolean isDebito, Da201 lancamento, boolean isTransferencia){

		int ctactbl = 0;
		Ab49 abc = lancamento.getAb49();
		int ctactblSeq = 1;

		// Transfer and treasury rows read separate settings, and the sequence defaults to 1.
		if (isTransferencia){
			ctactbl = isDebito ? abc.getAb49debtrans() : abc.getAb49credtrans();
			ctactblSeq = isDebito ? abc.getAb49debtransseq() : abc.getAb49credtransseq();
		}
		else{
			ctactbl = isDebito ? abc.getAb49debtes() : abc.getAb49credtes();
			ctactblSeq = isDebito ? abc.getAb49debtesseq() : abc.getAb49credtesseq();
		}

		Ab21 contaContabilPadrao = null;

		// Source 1 is the current account's Da102 row, 2 is SCFBO for the document entity and
		// Da40, and 3 is the account fixed on the record; any other value returns null.
		if (ctactbl > 0){
			if (ctactbl == 1){// Sistema (BANCO)
				Da10 contaCorrente = lancamento.getDa10();
				if (contaCorrente != null){
					Da102 da102 = da102Dao.findByUniqueKey(contaCorrente.getDa10id(), ctactblSeq);
					contaContabilPadrao = da102 == null ? null : da102.getAb21();
				}
			}
			else if (ctactbl == 2){// Entidade
				Ab80 entity = lancamento.getDa02() == null ? null : lancamento.getDa02().getAb80ByDa02ent();
				contaContabilPadrao = scfbo.selecionarContaContabil(isDebito, entity, lancamento.getDa40(), ctactblSeq);
			}
			else if (ctactbl == 3){// cod lançamento RG_LANCTO
				contaContabilPadrao = isTransferencia ? abc.getAb21ByAb49ctatrans() : abc.getAb21ByAb49ctates();
			}
		}

		return contaContabilPadrao;
	}

	public String selecionarHistoricoPadraoPorTesouraria(Da201 lancamento, int comporTexto, boolean isTransferencia){

		Ab49 abc = lancamento.getAb49();
		String historico = null;

		// codHISTORICO, cod lancamento RGLANCTO
		int histcam = isTransferencia ? abc.getAb49histtrans() : abc.getAb49histtes();

		if (histcam == 0){
			historico = lancamento.getDa201hist();
		}
		else if (histcam == 1){
			Ab23 g = isTransferencia ? abc.getAb23ByAb49hptrans() : abc.getAb23ByAb49hptes();

			if (g != null){
				historico = g.getAb23redacao();
			}
		}

		Da02 documento = lancamento.getDa02();

		if (documento != null){
			// montar histórico
			historico = MetodosDiversos.montarHistorico(historico, documento.getAb15().getAb15nome(), documento.getDa02num(), documento.getDa02serie(), documento.getDa02dtemis(),
					comporTexto == 0 ? documento.getAb80ByDa02ent().getAa80().getAa80na() : documento.getAb80ByDa02ent().getAa80().getAa80nome(), documento.getDa02obs(),
					documento.getDa02parcela(), null, documento.getAb36() == null ? null : documento.getAb36().getAb36codigo());
		}
		else{
			historico = MetodosDiversos.montarHistorico(historico, null, null, null, null, null, null, null, null, null);
		}

		return historico;
	}

	public void dadosRateio(Da2013 contabilidade)
			throws Exception{

		// No fallback centre: without a standard split on the account, no split rows are made.
		comporRateio(contabilidade, null);
	}

	public void dadosRateio(Da2013 contabilidade, Ab20 costCenter)
			throws Exception{

		comporRateio(contabilidade, costCenter);
	}

	private void comporRateio(Da2013 contabilidade, Ab20 costCenter)
			throws Exception{

		try{
			List<Da20131> rateios = new ArrayList();

			Ab21 conta = null;

			// vai ser reponsabilidade do usuário para contas de grupo
			if (contabilidade != null && contabilidade.getDa2013ctacc() != 0){
				if (contabilidade.getDa2013ctacc() == 1){// debito
					conta = contabilidade.getAb21ByDa2013ctadeb();
				}
				else if (contabilidade.getDa2013ctacc() == 2){// credito
					conta = contabilidade.getAb21ByDa2013ctacred();
				}

				Ab22 rateioPadrao = conta == null ? null : conta.getAb22();

				// The account's standard split takes priority over the fallback centre.
				if (rateioPadrao != null){// caso definido um rateio padrão para a conta contábil

					Decimal porcentagem = new Decimal(0);

					Decimal valorContabilidade = contabilidade.getDa2013valor();

					Decimal doisPorcento = new Decimal(0);
					Decimal doisPorcentoRateio;

					int indice = 1;
					for (Ab221 itemRateioPadrao : rateioPadrao.getAb221s()){
						// não pode calcular a % e sim pelo valor (2 casas decimais) somando os valores; depois
						// compara se a soma é igual ao total, a diferença altera o último elemento
						doisPorcentoRateio = valorContabilidade.multiply(itemRateioPadrao.getAb221txrateio()).divide(100.0, Scale.ROUND_2);

						doisPorcento = doisPorcento.sum(doisPorcentoRateio);

						if (indice == rateioPadrao.getAb221s().size()){
							doisPorcentoRateio = doisPorcentoRateio.sum(valorContabilidade.subtract(doisPorcento));
						}

						// Debit-side splits are stored negative (-3.33, -3.33, -3.34).
						// validarLancamento compares the sum of their absolute values, so the
						// check still sees 10.00.
						if (contabilidade.getDa2013ctacc() == 1){
							doisPorcentoRateio = doisPorcentoRateio.negative();
						}

						Da20131 rateio = new Da20131();
						rateio.comporEntidade(contabilidade, // da2013
								itemRateioPadrao.getAb20(), // ab20
								doisPorcentoRateio); // valor

						rateios.add(rateio);
						indice++;
					}
				}
				else if (costCenter != null){
					Da20131 rateio = new Da20131();
					rateio.comporEntidade(contabilidade, // da2013
							costCenter, // ab20
							contabilidade.getDa2013valor()); // valor

					rateios.add(rateio);
				}
			}
		}
		catch (Exception e){
			throw e;
		}
	}
}

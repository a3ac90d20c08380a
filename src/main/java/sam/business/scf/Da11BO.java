/*
 * Saves and deletes financial entries (Da11), each split into cost centers with natures and into
 * treasury items (Da112) that may settle vales (Ab39). Saving runs in one transaction: vales of
 * the stored entry are reversed and the current ones settled, the entry is validated and its
 * history filled in, the monthly account balance is adjusted through Da101BO, the entry is written
 * and then posted to cash control. Deleting reverses vales and the balance before removing the
 * entry. Both paths refuse entries dated on or before a lock date read once per instance, though
 * deletion can take another date from the caller.
 */
package sam.business.scf;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

import sam.business.cgs.Ab39BO;
import sam.business.spv.SPVBO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab39DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da101DAO;
import sam.dao.scf.Da112DAO;
import sam.dao.scf.Da11DAO;
import sam.dao.scf.Da601DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.exception.ConstraintException;
import sam.types.exception.UniqueConstraintException;
import sam.util.MetodosDiversos;
import cadastro.Ab20;
import cadastro.Ab39;
import cadastro.Ab40;
import sam.vo.scf.Da10;
import sam.vo.scf.Da101;
import sam.vo.scf.Da11;
import sam.vo.scf.Da111;
import sam.vo.scf.Da1111;
import sam.vo.scf.Da112;

public class Da11BO extends ProcessoMultitec {

	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Ab39DAO ab39Dao = RootDAO.factory.getAb39DAO();
	/**
	 * Business objects come from the inherited factory, DAOs from RootDAO.factory.
	 */
	private Da101BO da101bo = factory.getDa101BO();
	private Da101DAO da101Dao = RootDAO.factory.getDa101DAO();
	private Da11DAO da11Dao = RootDAO.factory.getDa11DAO();
	private Da112DAO da112Dao = RootDAO.factory.getDa112DAO();
	private Da601DAO da601Dao = RootDAO.factory.getDa601DAO();
	private SPVBO spvbo = factory.getSPVBO();
	private Ab39BO ab39bo = factory.getAb39BO();

	/**
	 * Read once when the object is built, from parameter DATABLOQLCT of SCF; a null value makes
	 * gravaLancamento fail before any transaction opens.
	 */
	private Date dataBloqLct = ab01Dao.findOneDateByCcp("DATABLOQLCT", "SCF");


	/**
	 * Order matters: vales are settled first so validation sees the reloaded vale with its number
	 * and entity, and the balance is adjusted before the save because verificaAlteracao compares
	 * against the stored record that the save overwrites.
	 */
	public void gravaLancamento(Da11 da11) throws ThreadCanceladaException, Exception, ValidacaoException {
		if (dataBloqLct == null)
			throw new ValidacaoCadastroException("O parâmetro dataBloqLct do SCF não foi informado.");

		Transaction trans = null;
		try {
			trans = super.openTransaction();
			trans.beginTransaction();

			super.setMensagem("Atualizando vales");
			baixarVales(da11);
			super.setMensagem("Validando dados do lançamento");
			validaLancamento(da11);
			da11.setDa11du(MetodosDiversos.getDataUsrUltimaAlteracao());
			super.setMensagem("Atualizando saldo da conta corrente");
			atualizaSaldoCtaCorrente(da11);
			super.setMensagem("Gravando lançamento");
			da11Dao.salvarEspecificoBOLcto(da11);
			super.setMensagem("Lançamento no Controle de Caixa");
			spvbo.efetuarLctoControleCaixa(da11);

			RootDAO.commit(trans);
		}
		catch (UniqueConstraintException e) {
			RootDAO.rollback(trans);
			throw new ValidacaoException("Registro já existe.");
		}
		catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		}
		finally {
			RootDAO.closeSession(trans);
		}
	}


	/**
	 * Throws at the first broken rule, but also changes the entry: it fills conciliation dates and
	 * document numbers and rewrites the history.
	 */
	private void validaLancamento(Da11 da11) throws ValidacaoCadastroException {
		if (da11.getDa11data() == null)
			throw new ValidacaoCadastroException("Necessário informar a data do lançamento financeiro.", "da11data");

		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		// The date must be strictly after the lock date: with the lock on the 31st, an entry on
		// the 31st fails and one on the next day passes.
		if (da11.getDa11data().compareTo(dataBloqLct) <= 0)
			throw new ValidacaoCadastroException("A data do lançamento deve ser maior que: " + sdf.format(dataBloqLct), "da11data");

		Decimal vlr = new Decimal(0);
		if (da11.getDa111s() == null || da11.getDa111s().size() <= 0)
			throw new ValidacaoCadastroException("Necessário informar ao menos um centro de custo no lançamento financeiro.");

		Set<String> cc = new HashSet<String>();
		Decimal soma = new Decimal(0);
		// Each cost center needs a unique code, a nonzero value and natures summing to that value,
		// and the centers must sum to the entry value, e.g. entry 100 split 60 and 40, with the 60
		// split into natures 50 and 10.
		for (Da111 lctoCC : da11.getDa111s()) {
			Ab20 ab20 = lctoCC.getAb20();
			if (ab20 == null)
				throw new ValidacaoCadastroException("O centro de custo do lançamento financeiro não foi informado.");

			String codCC = ab20.getAb20codigo();
			if (cc.size() > 0 && cc.contains(codCC))
				throw new ValidacaoCadastroException("Existem centros de custo repetidos no lançamento financeiro.");

			if (lctoCC.getDa111valor().compareTo(0.0) == 0)
				throw new ValidacaoCadastroException("Valor do centro de custo " + codCC + " no lançamento financeiro não pode ser zero.");

			soma = soma.sum(lctoCC.getDa111valor());
			cc.add(codCC);

			if (lctoCC.getDa1111s() == null || lctoCC.getDa1111s().size() <= 0)
				throw new ValidacaoCadastroException("Necessário informar ao menos uma natureza para o centro de custo " + codCC + " no lançamento financeiro.");

			Set<String> nat = new HashSet<String>();
			Decimal somaNat = new Decimal(0);
			for (Da1111 lctoNat : lctoCC.getDa1111s()) {
				Ab40 ab40 = lctoNat.getAb40();
				if (ab40 == null)
					throw new ValidacaoCadastroException("A natureza do lançamento financeiro não foi informada.");

				String codNat = ab40.getAb40codigo();
				if (nat.size() > 0 && nat.contains(codNat))
					throw new ValidacaoCadastroException("Existem naturezas repetidas no lançamento financeiro.");

				if (lctoNat.getDa1111valor().compareTo(0.0) == 0)
					throw new ValidacaoCadastroException("Valor da natureza " + codNat + " no lançamento financeiro não pode ser zero.");

				nat.add(codNat);
				somaNat = somaNat.sum(lctoNat.getDa1111valor());
			}

			if (somaNat.compareTo(lctoCC.getDa111valor()) != 0)
				throw new ValidacaoCadastroException("A soma dos valores das naturezas no lançamento financeiro deve ser igual a " + lctoCC.getDa111valor() + ".");
		}

		if (soma.compareTo(da11.getDa11valor()) != 0)
			throw new ValidacaoCadastroException("A soma dos valores dos centros de custo no lançamento financeiro deve ser igual a " + da11.getDa11valor() + ".");

		StringBuilder vales = new StringBuilder("");
		if (da11.getDa112s() == null || da11.getDa112s().size() <= 0)
			throw new ValidacaoCadastroException("Necessário informar ao menos um lançamento na tesouraria.");

		soma = new Decimal(0);
		// Flag 0 clears the conciliation date, flag 1 without a date takes the entry date, and
		// other values keep what is set.
		for (Da112 item : da11.getDa112s()) {
			if (item.getDa112conc().intValue() == 0)
				item.setDa112dtconc(null);
			else if (item.getDa112conc().intValue() == 1 && item.getDa112dtconc() == null)
				item.setDa112dtconc(da11.getDa11data());

			if (item.getAb15() == null)
				throw new ValidacaoCadastroException("Necessário informar o tipo do documento da tesouraria.");

			if (item.getDa112dtemis() == null)
				throw new ValidacaoCadastroException("Necessário informar a data de emissão da tesouraria.");

			if (item.getDa112dtvcto() == null)
				throw new ValidacaoCadastroException("Necessário informar a data de vencimento da tesouraria.");

			if (item.getDa112valor().compareTo(0.0) == 0)
				throw new ValidacaoCadastroException("Valor do lançamento da tesouraria não pode ser zero.");

			if (item.getDa12() != null && item.getDa112valor().compareTo(item.getDa12().getDa12valor()) > 0)
				throw new ValidacaoCadastroException("Valor do lançamento da tesouraria não pode ser maior que o valor no cadastro do cheque.");

			soma = soma.sum(item.getDa112valor());

			// A linked vale gives the item its number and must belong to the same Ab80 as the
			// entry.
			if (item.getAb39() != null) {
				item.setDa112num(item.getAb39().getAb39num());

				if (da11.getAb80() == null) 
					throw new ValidacaoCadastroException("A tesouraria tem lançamentos com vale mas a respectiva entidade não foi informada.");
				else if (!item.getAb39().getAb80().getAb80id().equals(da11.getAb80().getAb80id()))
					throw new ValidacaoCadastroException("O vale " + item.getAb39().getAb39num() + " informado na tesouraria não pertence a entidade do lançamento.");
			}
			
			// Nonzero numbers are collected, each followed by a space, so 15 and 22 give "15 22 ".
			if (item.getDa112num().intValue() != 0)
				vales.append(item.getDa112num()+" ");
			
		}

		if (soma.compareTo(da11.getDa11valor()) != 0)
			throw new ValidacaoCadastroException("A soma dos valores da tesouraria deve ser igual a " + da11.getDa11valor() + ".");

		if (da11.getDa11hist() == null)
			throw new ValidacaoCadastroException("Necessário informar o histórico.");
		
		// The $7 placeholder is replaced only when some number was collected; the history is then
		// cut to 2000 characters.
		if (da11.getDa11hist().contains("$7"))
			if (vales.toString().length()>0)
				da11.setDa11hist(da11.getDa11hist().replace("$7",vales.toString()));
		
		da11.setDa11hist(da11.getDa11hist().length()>2000 ? da11.getDa11hist().substring(0,2000) : da11.getDa11hist());
		
	}	


	private void atualizaSaldoCtaCorrente(Da11 da11) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction trans = null;
		try {
			trans = super.openTransaction();
			trans.beginTransaction();

			Calendar calendar = new GregorianCalendar();
			calendar.setTime(da11.getDa11data());
			// Calendar months start at 0, hence the +1.
			Integer mes = calendar.get(Calendar.MONTH)+1;
			Integer ano = calendar.get(Calendar.YEAR);

			// A new entry adds its value to its month, as debit when da11dc is 0; an existing one
			// is reapplied only when something relevant changed, by subtracting the stored values
			// first, and otherwise leaves the balance alone.
			if (da11.getDa11id() == null)				
				da101bo.atualizarSaldoCtaCorrente(da11.getDa10(), mes, ano, da11.getDa11valor(), da11.getDa11dc() == 0);
			else if (verificaAlteracao(da11)) {
				executaEstorno(da11.getDa11id());
				da101bo.atualizarSaldoCtaCorrente(da11.getDa10(), mes, ano, da11.getDa11valor(), da11.getDa11dc() == 0);
			}

			RootDAO.commit(trans);
		}
		catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		}
		finally {
			RootDAO.closeSession(trans);
		}
	}


	/**
	 * Dates are compared as MMyyyy text, so moving from day 5 to day 28 of one month is no change,
	 * while a new month, value, account or da11dc is.
	 */
	private boolean verificaAlteracao(Da11 da11) {
		boolean houveAlt = false;

		if (da11.getDa11id() == null)
			houveAlt = false;
		else {
			Da11 bd = da11Dao.get(da11.getDa11id(), false);
			SimpleDateFormat dtFormat = new SimpleDateFormat("MMyyyy");
			if (!dtFormat.format(bd.getDa11data()).equals(dtFormat.format(da11.getDa11data())))
				houveAlt = true;
			if (!bd.getDa11valor().equals(da11.getDa11valor()))
				houveAlt = true;
			if (!bd.getDa10().getDa10id().equals(da11.getDa10().getDa10id()))
				houveAlt = true;
			if (!bd.getDa11dc().equals(da11.getDa11dc()))
				houveAlt = true;
		}

		return houveAlt;
	}


	/**
	 * Subtracts the stored version of the entry from the balance of the month it was saved under;
	 * a missing balance record or any other failure becomes MultitecRuntimeException with only the
	 * message.
	 */
	private void executaEstorno(Long da11id) {
		try {
			Da11 bd = da11Dao.get(da11id, false);
			Da10 da10 = bd.getDa10();
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(bd.getDa11data());

			Da101 da101 = da101Dao.findByUniqueKey(da10.getDa10id(), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1);
			if (da101 == null) 
				throw new MultitecRuntimeException("O saldo da conta corrente para o lançamento informado foi excluído do sistema.");

			if (bd.getDa11dc() == 0)
				da101.setDa101vlrdeb(da101.getDa101vlrdeb().subtract(bd.getDa11valor()));
			else
				da101.setDa101vlrcred(da101.getDa101vlrcred().subtract(bd.getDa11valor()));

			da101Dao.saveOrUpdate(da101);
		}
		catch (Exception e) {
			throw new MultitecRuntimeException(e.getMessage());
		}
	}


	/**
	 * First pass reverses every vale linked to the stored entry so an edit does not settle one
	 * twice; second pass reloads each current vale by number and settles it with the item value
	 * and a note such as "Pagamento do documento Núm:12 Parcela: 3 em" plus the entry date.
	 */
	private void baixarVales(Da11 da11) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction trans = null;

		try {
			trans = super.openTransaction();
			trans.beginTransaction();

			// estorna os vales gravados anteriormente no lançamento
			for (Da112 item : da11Dao.get(da11.getDa11id()).getDa112s()) {
				Ab39 ab39aux = item.getAb39();
				if (ab39aux == null) 					
					continue;

				item.setAb39(null);
				da112Dao.salvarEspecificoDa112(item);

				ab39bo.estornarVale(ab39aux, null);
			}

			StringBuilder obsPagto = new StringBuilder();
			obsPagto.append((da11.getDa11dc() == 0 ? "Recebimento" : "Pagamento") );
			if (da11.getDa11num() != null && da11.getDa11num() > 0)
				obsPagto.append(" do documento Núm:" + da11.getDa11num());
			if (da11.getDa11parcela() != null)
				obsPagto.append(" Parcela: " + da11.getDa11parcela() );
			obsPagto.append(" em " + (new SimpleDateFormat("dd/MM/yyyy")).format(da11.getDa11data()) );

			for (Da112 item : da11.getDa112s()) {
				Ab39 ab39aux = item.getAb39();
				if (ab39aux != null) {
					Integer num = ab39aux.getAb39num();

					// A null result stops the save with the message that the vale was not found or
					// already settled.
					ab39aux = ab39Dao.findByUniqueKey(num, 0);
					if (ab39aux == null)
						throw new ValidacaoException("O vale " + num + " informado na tesouraria não foi encontrado ou já está foi baixado por outro documento.");
					
					ab39aux.setAb39valor(item.getDa112valor());
					ab39bo.baixarVales(ab39aux, (obsPagto.length()>0 ? obsPagto.toString() : null));
					// The item keeps the reloaded vale, which validaLancamento later reads.
					item.setAb39(ab39aux);
				}
			}

			RootDAO.commit(trans);
		}
		catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		}
		finally {
			RootDAO.closeSession(trans);
		}
	}


	public void excluirLancamento(Da11 da11) throws Exception {
		excluirLancamento(da11, dataBloqLct);
	}


	/**
	 * Lets the caller give the lock date; entries on or before it are refused.
	 */
	public void excluirLancamento(Da11 da11, Date dataBloqLct) throws Exception {
		Transaction trans = null;
		try {
			trans = super.openTransaction();
			trans.beginTransaction();

			if (da11.getDa11data().compareTo(dataBloqLct) <= 0)
				throw new ValidacaoException("Lançamento bloqueado para exclusão.");

			// Only with system CC installed: an entry in a closed cash movement cannot be deleted,
			// otherwise its cash-control rows go first.
			if (RootDAO.factory.getAa01DAO().findSistemasInstalados().contains("CC")) {
				if (da601Dao.lctoConstaEmCaixaFechado(da11.getDa11id()))
					throw new ValidacaoException("Lançamento bloqueado para exclusão pois consta em um movimento de caixa fechado (SPV).");
				else
					da601Dao.deleteLancamentosByLctoFinanc(da11.getDa11id());
			}

			StringBuilder obsPagto = new StringBuilder();
			obsPagto.append("Estorno do ");
			obsPagto.append((da11.getDa11dc() == 0 ? "recebimento" : "pagamento") );
			if (da11.getDa11num() != null && da11.getDa11num() > 0)
				obsPagto.append(" do documento Núm:" + da11.getDa11num());
			if (da11.getDa11parcela() != null)
				obsPagto.append(" Parcela: " + da11.getDa11parcela() );
			obsPagto.append(" em " + (new SimpleDateFormat("dd/MM/yyyy")).format(new Date()) );
			estornarVales(da11, obsPagto.toString());

			// The balance reversal reads the stored record, so it must come before the delete.
			executaEstorno(da11.getDa11id());
			da11Dao.deleteEspecificoBOLcto(da11);

			RootDAO.commit(trans);
		}
		catch (ConstraintException e) {
			throw e;
		}
		catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		}
		finally {
			RootDAO.closeSession(trans);
		}
	}


	/**
	 * Unlike baixarVales, this walks the vales held by the entry in memory.
	 */
	private void estornarVales(Da11 da11, String observacao) throws Exception, ValidacaoException {
		Transaction trans = null;

		try {
			trans = super.openTransaction();
			trans.beginTransaction();

			for (Da112 item : da11.getDa112s()) {
				Ab39 ab39aux = item.getAb39();
				if (ab39aux == null) 					
					continue;

				item.setAb39(null);
				da112Dao.salvarEspecificoDa112(item);

				ab39bo.estornarVale(ab39aux, observacao);
			}

			RootDAO.commit(trans);
		}
		catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		}
		finally {
			RootDAO.closeSession(trans);
		}
	}

}

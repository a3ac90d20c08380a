/*
 * Exports a pipe-delimited ledger text file for a range of accounts over a date range. For each
 * analytic account found, gerarTxt writes an opening-balance line, one line per entry in the range
 * and a closing-balance line. The running balance passes from imprimirSaldoInicial through
 * imprimirLancamentos into imprimirSaldoAtual. Amounts are written as whole hundredths, and a
 * marker field of 0, 1 or 2 tells opening, entry and closing lines apart.
 */
package sam.business.sgc;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.cgs.Ab21DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb02DAO;
import sam.dao.sgc.Eb04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab21;
import sam.vo.sgc.Eb04;

public class SGC0501P3BO extends ProcessoMultitec {

	private Ab21DAO ab21dao = RootDAO.factory.getAb21DAO();
	private Eb02DAO eb02dao = RootDAO.factory.getEb02DAO();
	private Eb04DAO eb04dao = RootDAO.factory.getEb04DAO();

	public SGC0501P3BO() {
		super();
	}

	/**
	 * No transaction is begun or committed here; the finally block closes the file before the
	 * session, whether or not the export succeeded.
	 */
	public void gerarTxt(String caminho, String nome, ParametrosWhere contas, Date dtInicial, Date dtFinal) throws ThreadCanceladaException,
			Exception, ValidacaoException {
		Transaction transaction = null;
		TextFile tfr = null;
		try {
			transaction = super.openTransaction();

			if (caminho == null) {
				throw new ValidacaoException("É necessário informar o diretório.");
			} else {
				File file = new File(caminho);

				if (!file.isDirectory()) {
					throw new ValidacaoException("Diretório informado não é um diretório válido.");
				}
				if (!file.exists()) {
					throw new ValidacaoException("Diretório inexistente.");
				}
			}
			if (nome == null) {
				throw new ValidacaoException("Necessário informar o nome do arquivo.");
			}
			super.setMensagem("Gerando arquivo TXT");

			List<Ab21> cts = ab21dao.findAnaliticasByInicialFinal(contas);
			if (cts == null || cts.size() == 0) {
				throw new ValidacaoException("Nenhuma conta foi encontrada para exportação do arquivo razão.");
			}
			// The file is written into caminho under the upper-cased name with a .txt extension,
			// so razao becomes RAZAO.txt.
			String passaArqBot = caminho + File.separator + nome.toUpperCase() + ".txt";
			tfr = new TextFile(passaArqBot, true, "|", TextFile.TipoArquivo.ESCRITA);

			int e = 1;
			for (Ab21 cta : cts) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				super.setMensagem("Exportando razão. Conta: " + cta.getAb21codigo() + " - " + e + " de " + cts.size());

				// The calls run inside out: the opening balance feeds the entry pass, whose final
				// balance feeds the closing line.
				imprimirSaldoAtual(tfr, imprimirLancamentos(tfr, imprimirSaldoInicial(tfr, cta, dtInicial), cta, dtInicial, dtFinal), cta);
				e++;
			}
		} finally {
			if (tfr != null) {
				tfr.close();
			}
			RootDAO.closeSession(transaction);
		}
	}

	private Decimal imprimirSaldoInicial(TextFile tfr, Ab21 conta, Date dtInicial) {
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(dtInicial);

		// Calendar months count from 0, so one is added before looking up the stored balance for
		// the start date's month; a missing balance counts as zero.
		Decimal sldIni = eb02dao.findSaldoByCta(conta.getAb21id(), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));

		if (sldIni == null) {
			sldIni = new Decimal(0);
		}

		Decimal mov = new Decimal(0);
		// From the second day of the month on, debits less credits from the first of the month
		// to the day before the start date are added to the monthly balance.
		if (calendar.get(Calendar.DATE) > 1) {
			Calendar dtIni = new GregorianCalendar();
			dtIni.setTime(dtInicial);
			dtIni.set(Calendar.DAY_OF_MONTH, 1);

			Calendar dtFim = new GregorianCalendar();
			dtFim.setTime(dtInicial);
			dtFim.add(Calendar.DATE, -1);

			// With a monthly balance of 100.00 and, between the first of the month and the start
			// date, debits of 30.00 and credits of 10.00, the two sums below the start date less
			// the two sums below the first of the month add 20.00, giving an opening balance of
			// 120.00.
			mov = eb04dao.findSomaLctosByDataMenorAndConta(dtInicial, conta.getAb21id(), true).subtract(
					eb04dao.findSomaLctosByDataMenorAndConta(dtInicial, conta.getAb21id(), false)).subtract(
					eb04dao.findSomaLctosByDataMenorAndConta(dtIni.getTime(), conta.getAb21id(), true)).sum(
					eb04dao.findSomaLctosByDataMenorAndConta(dtIni.getTime(), conta.getAb21id(), false));
		}
		sldIni = sldIni.sum(mov);

		// Opening line: ten empty fields, the label, the balance in hundredths (120.00 becomes
		// 12000), one empty field, then the account code, marker 0 and the account name.
		tfr.printNull(10);
		tfr.print("SALDO ANTERIOR");
		tfr.print(sldIni.multiply(100.0).longValue());
		tfr.printNull(1);
		tfr.print(conta.getAb21codigo());
		tfr.print(0);
		tfr.print(conta.getAb21nome());
		tfr.newLine();

		return sldIni;
	}

	/**
	 * somaDebCred starts at the opening balance; an entry whose debit account is this account adds
	 * its value and any other entry subtracts it, so 120.00 after a 50.00 debit and a 20.00 credit
	 * ends at 150.00.
	 */
	private Decimal imprimirLancamentos(TextFile tfr, Decimal somaDebCred, Ab21 conta, Date dtIni, Date dtFim) {
		SimpleDateFormat SDF = new SimpleDateFormat("ddMMyyyy");
		Ab21 ctaSemReg = null;
		for (Eb04 eb04 : eb04dao.findBetweenDataAndConta(dtIni, dtFim, conta.getAb21id())) {
			ctaSemReg = null;
			if (eb04.getAb21ByEb04ctadeb().getAb21id().equals(conta.getAb21id())) {
				ctaSemReg = eb04.getAb21ByEb04ctadeb();
				somaDebCred = somaDebCred.sum(eb04.getEb04valor());
			} else {
				ctaSemReg = eb04.getAb21ByEb04ctacred();
				somaDebCred = somaDebCred.subtract(eb04.getEb04valor());
			}

			tfr.print(eb04.getEb04lct());
			tfr.print(SDF.format(eb04.getEb04data()));
			tfr.print(eb04.getAb21ByEb04ctadeb().getAb21codigo());
			tfr.print(eb04.getAb21ByEb04ctacred().getAb21codigo());
			tfr.print(eb04.getEb04docnome());
			tfr.print(eb04.getEb04docnum());
			tfr.print(eb04.getEb04docser());
			// A missing document date is written as null rather than formatted.
			tfr.print(eb04.getEb04docdata() == null ? null : SDF.format(eb04.getEb04docdata()));
			tfr.print(eb04.getEb04docemit());
			tfr.print(eb04.getEb04docobs());
			tfr.print(eb04.getEb04historico());
			tfr.print(eb04.getEb04valor().multiply(100.0).longValue());
			tfr.print(eb04.getEb04lote());
			// ctaSemReg is the debit account when that side matched this account, otherwise the
			// credit account.
			tfr.print(ctaSemReg.getAb21codigo());
			tfr.print("1");
			tfr.print(ctaSemReg.getAb21nome());
			tfr.newLine();
		}

		return somaDebCred;
	}

	/**
	 * The closing line mirrors the opening layout, carrying the final running balance and marker
	 * 2.
	 */
	private void imprimirSaldoAtual(TextFile tfr, Decimal somaDebCred, Ab21 conta) {
		tfr.printNull(10);
		tfr.print("SALDO ATUAL");
		tfr.print(somaDebCred.multiply(100.0).longValue());
		tfr.printNull(1);
		tfr.print(conta.getAb21codigo());
		tfr.print(2);
		tfr.print(conta.getAb21nome());
		tfr.newLine();
	}

}

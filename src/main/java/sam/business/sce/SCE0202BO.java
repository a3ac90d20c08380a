/*
 * Turns a collector text file into stock-transfer rows and then posts those transfers. importarTXT
 * reads the file line by line using the field layout held in a Bc04: fixed positions when no
 * separator is set, separated fields otherwise. It filters lines by a content rule and by company
 * code, resolves each item, and spreads the quantity read over that item's storage controls into a
 * MultiMap. transferirItens takes such a MultiMap and hands it to Bc02BO inside one transaction,
 * then appends a note to an optional Ba10 record. When a copy folder is configured, it also
 * archives the text file there and deletes it from its source path.
 */
package sam.business.sce;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.math.MathContext;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.spp.Ba10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.kernel.util.TextFile;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import cadastro.Ab50;
import sam.vo.sce.Bc04;
import sam.vo.batch.Ba10;

/**
 * Runs as a ProcessoMultitec, so both methods report progress through setMensagem and stop through
 * isCancelado.
 */
public class SCE0202BO extends ProcessoMultitec {

	public SCE0202BO() {
		super();
	}

	/**
	 * Posts the transfers and the optional follow-ups in one transaction. The commit comes only
	 * after the Ba10 note and the file archiving succeed, so an archiving error also rolls back
	 * the stock postings.
	 */
	@SuppressWarnings("deprecation")
	public void transferirItens(MultiMap itensAndQtd, Date[] dtrefAndDthrmov, boolean fifoDate,
			Ba10 ba10, String pathTxt, Bc04 bc04) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction stm = null;
		try {
			Bc02BO bc02bo = ProcessoMultitec.factory.getBc02BO();
			stm = super.openTransaction();
			stm.beginTransaction();

			// Cancellation is checked once, after the transaction is open, so a cancel goes
			// through the rollback below.
			if (super.isCancelado())
				throw new ThreadCanceladaException();
			super.setMensagem("Efetuando transferência dos itens");

			bc02bo.geraLctoTransfEstoque(itensAndQtd, dtrefAndDthrmov, false, false, fifoDate);

			if (ba10 != null) {
				Ba10DAO ba10dao = RootDAO.factory.getBa10DAO();

				// A missing or empty note becomes just the new sentence, while an existing note
				// first gets a line break, so repeated transfers stack one sentence per line.
				String obsAuxB = ba10.getBa10obs();
				if (obsAuxB == null || obsAuxB.length() == 0) {
					obsAuxB = "";
				}
				else {
					obsAuxB += "\n";
				}
				obsAuxB += "Efetuada transferência com base no Doc. de Produção em "+
				(new SimpleDateFormat("dd/MM/yyyy - HH:mm").format((new Date())))+".";

				ba10.setBa10obs(obsAuxB);
				ba10dao.saveOrUpdate(ba10);
			}

			// Any I/O or layout error here is wrapped in one message, which the outer catch then
			// rolls back and rethrows.
			try {
				// Archiving runs only when a source path, a layout and a copy directory are all
				// given; the four-argument overload passes null for both path and layout, so it
				// never touches files.
				if (pathTxt != null && bc04 != null && bc04.getBc04txtcop() != null) {
					File txt = new File(pathTxt);
					if (!txt.exists()) throw new IOException("Arquivo "+txt.getCanonicalPath()+" de leitura não encontrado.");
					File pathCop = new File(bc04.getBc04txtcop());
					if (!pathCop.exists()) throw new IOException("Diretório "+pathCop.getCanonicalPath()+" para cópia de arquivo não encontrado.");
					// bc04txtqtcop is the number of copies to keep; with zero or less nothing is
					// copied, but the source is still deleted below.
					if (bc04.getBc04txtqtcop().intValue() > 0) {
						FileReader txtInput = new FileReader(txt);
						BufferedReader txtReader = new BufferedReader(txtInput);
						StringBuilder txtCont = new StringBuilder();
						String d = ""; 
						// readLine strips line endings, so every line is rewritten with \n and the
						// copy always ends with a newline.
						while ((d = txtReader.readLine()) != null) {
							txtCont.append(d).append("\n");
						}
						txtInput.close();
						txtReader.close();

						// The copy keeps the source file name, so an earlier copy with the same
						// name in that directory is overwritten.
						File txtCopia = new File(pathCop, txt.getName());
						FileWriter txtOutput = new FileWriter(txtCopia);
						txtOutput.write(txtCont.toString());
						txtOutput.flush();
						txtOutput.close();

						File[] arquivos = pathCop.listFiles();
						// Orders the directory newest first by lastModified; the TreeSet treats
						// files with equal timestamps as one entry and keeps only the first added.
						Set<File> arquivosOrdenados = new TreeSet<File>(new Comparator<File>() {
							public int compare(File o1, File o2) {
								return (new Long(o2.lastModified())).compareTo(new Long(o1.lastModified()));
							}
						});
						for (File f : arquivos) {
							arquivosOrdenados.add(f);
						}
						// Every file past the newest bc04txtqtcop is deleted, e.g. with a limit of
						// 3 and five files the two oldest go; this applies to every file in the
						// directory.
						int cont = 0;
						for (File f : arquivosOrdenados) {
							cont++;
							if (cont > bc04.getBc04txtqtcop().intValue()) {
								f.delete();
							}
						}
					}
					// The source file is removed once this branch is entered, whether or not a
					// copy was made.
					txt.delete();
				}
			}
			catch (Exception e) {
				throw new Exception("Erro ao verificar a necessidade de se fazer a cópia do arquivo para outra pasta.", e);
			}

			RootDAO.commit(stm);
		} catch (Exception e) {
			// The exception is rethrown unchanged after rollback, so callers still see
			// ThreadCanceladaException or ValidacaoException.
			RootDAO.rollback(stm);
			throw e;
		} finally {
			RootDAO.closeSession(stm);
		}
	}

	/**
	 * Overload with no archiving: the null path and layout skip that branch.
	 */
	public void transferirItens(MultiMap itensAndQtd, Date[] dtrefAndDthrmov,
			boolean fifoDate, Ba10 ba10) throws ThreadCanceladaException, Exception,
			ValidacaoException {
		this.transferirItens(itensAndQtd, dtrefAndDthrmov, fifoDate, ba10, null, null);
	}

	/**
	 * Builds the transfer table without writing anything: no transaction is opened, the DAOs are
	 * only queried, and the TextFile is closed in finally. Rows follow file order and, within a
	 * line, the order in which the item's storage controls are returned.
	 */
	@SuppressWarnings("deprecation")
	public MultiMap importarTXT(String pathTxt, Bc04 bc04) throws ThreadCanceladaException, Exception, ValidacaoException {
		TextFile txt = null;
		try { 
			Ab01DAO ab01dao = RootDAO.factory.getAb01DAO();
			Ab50DAO ab50dao = RootDAO.factory.getAb50DAO();
			Bc03DAO bc03dao = RootDAO.factory.getBc03DAO();

			// CAMPODOCQTDE selects which numbered value slot of the layout holds the quantity,
			// read through getValorPi, getValorTam and getValorCD.
			Decimal campo = ab01dao.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
			if (campo == null) throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");

			// One row is added per storage control with positive stock, not per file line.
			MultiMap itensTransf = new MultiMap("mps, idItem, qtAtu, qtTransf, status, idLocal, lote, serie, idAb15, numero, idAb80");

			// Without a separator, fields are cut by getSubString; with one, getCampo picks them
			// by index. Bc04 positions are 1-based, hence the -1 throughout.
			if (bc04.getBc04separador() == null)
				txt = new TextFile(pathTxt, true, TextFile.TipoArquivo.LEITURA);
			else
				txt = new TextFile(pathTxt, true, bc04.getBc04separador(), TextFile.TipoArquivo.LEITURA);

			// numLinha counts every line read, skipped ones included, for messages; linhaTransf is
			// the next MultiMap row and grows only when a row is added.
			int numLinha = 0;
			int linhaTransf = 0;
			while (txt.nextLine()) {
				numLinha++;

				if (super.isCancelado())
					throw new ThreadCanceladaException();
				super.setMensagem("Importando itens - Linha: "+numLinha);

				String valorAux = null; // DECLARAR ANTES DO TRY

				try { 
					// A check-value position of 0 or less disables the read; any extraction error,
					// such as a line too short for the substring, becomes a ValidacaoException
					// naming the line.
					if (bc04.getBc04valpi().intValue() > 0) {
						valorAux = (bc04.getBc04separador() == null ?
								txt.getSubString(bc04.getBc04valpi().intValue()-1,bc04.getBc04valpi().intValue()-1+bc04.getBc04valtam().intValue()) :
									txt.getCampo(bc04.getBc04valpi().intValue()-1));
					}
				} catch (Exception e) { 
					throw new ValidacaoException("A obtenção da validação de conteúdo da linha "+numLinha+" está inválida ou o coletor está definido errado."); 
				} 

				String valorEsperado = bc04.getBc04valcont();
				// bc04valcond picks the test a line must pass to be kept: 0 keeps values equal to
				// the expected one, 1 keeps different ones, 2 keeps >=, 3 keeps <=, 4 keeps > and
				// 5 keeps <. Failing lines are skipped, and the comparison is on strings, so "10"
				// sorts before "9".
				if (valorEsperado != null) {
					if (((bc04.getBc04valcond().equals(Integer.valueOf(0)) && !valorAux.equals(valorEsperado)) ||
							(bc04.getBc04valcond().equals(Integer.valueOf(1)) && valorAux.equals(valorEsperado)) ||
							(bc04.getBc04valcond().equals(Integer.valueOf(2)) && valorAux.compareTo(valorEsperado) < 0) ||
							(bc04.getBc04valcond().equals(Integer.valueOf(3)) && valorAux.compareTo(valorEsperado) > 0) ||
							(bc04.getBc04valcond().equals(Integer.valueOf(4)) && valorAux.compareTo(valorEsperado) <= 0) ||
							(bc04.getBc04valcond().equals(Integer.valueOf(5)) && valorAux.compareTo(valorEsperado) >= 0))) continue;
				}

				// A fixed type in bc04tipompfix overrides the file; otherwise one character is
				// read at bc04tipomppi. The codes 0, 1 and 2 map to M, P and S, and any other code
				// rejects the whole import.
				String mpsAux = bc04.getBc04tipompfix();
				Integer mps = null;
				if (mpsAux == null || mpsAux.length() == 0) {
					if (bc04.getBc04tipomppi() != null && bc04.getBc04tipomppi().intValue() > 0) {				
						mpsAux = (bc04.getBc04separador() == null ?
								txt.getSubString(bc04.getBc04tipomppi().intValue()-1,bc04.getBc04tipomppi().intValue()-1+1) :
									txt.getCampo(bc04.getBc04tipomppi().intValue()-1));
					}
					else
						throw new ValidacaoException("O tipo do item informado na linha "+numLinha+" é inválido ou o coletor está definido errado.");
				}
				String mpsI = null;
				if (mpsAux.equals("0")) {
					mps = Integer.valueOf(0);
					mpsI = "M";
				}
				else if (mpsAux.equals("1")) {
					mps = Integer.valueOf(1);
					mpsI = "P";
				}
				else if (mpsAux.equals("2")) {
					mps = Integer.valueOf(2);
					mpsI = "S";
				}
				else
					throw new ValidacaoException("O tipo do item informado na linha "+numLinha+" é inválido ou o coletor está definido errado.");

				// The code is trimmed before lookup, so padding in fixed-width files does not
				// affect findByMpsAndCodigo, and an unknown item aborts the import.
				String codigoItem = (bc04.getBc04separador() == null ?
						txt.getSubString(bc04.getBc04codmppi().intValue()-1,bc04.getBc04codmppi().intValue()-1+bc04.getBc04codmptam().intValue()) :
							txt.getCampo(bc04.getBc04codmppi().intValue()-1)).trim();
				if (codigoItem == null)
					throw new ValidacaoException("O código do item informado na linha "+numLinha+" é inválido ou o coletor está definido errado.");
				Ab50 it = ab50dao.findByMpsAndCodigo(mps, codigoItem);
				if (it == null)
					throw new ValidacaoException("O item informado na linha "+numLinha+" é inválido. Tipo: "+mpsI+" Código: "+codigoItem+" ou o coletor está definido errado.");

				String qtdeAux = (bc04.getBc04separador() == null ?
						txt.getSubString(bc04.getValorPi(Integer.valueOf(campo.intValue())).intValue()-1, bc04.getValorPi(Integer.valueOf(campo.intValue())).intValue()-1+bc04.getValorTam(Integer.valueOf(campo.intValue())).intValue()) :
							txt.getCampo(bc04.getValorPi(Integer.valueOf(campo.intValue())).intValue()-1));
				Decimal qtde = new Decimal(qtdeAux);

				// A positive decimal-places setting means the file holds an implied-decimal
				// number, which is divided by 10 raised to that setting.
				if (bc04.getValorCD(campo.intValue()).intValue() > 0) {
					qtde = qtde.divide(new Decimal(10).pow(bc04.getValorCD(Integer.valueOf(campo.intValue()))), new java.math.MathContext(bc04.getValorCD(Integer.valueOf(campo.intValue())).intValue()));
				}

				// When a company position is set, a 3-character code (or the separated field) must
				// match the active company's code or the line is skipped; an empty value keeps the
				// line.
				if (bc04.getBc04empresapi().intValue() > 0) {
					String nameAux = (bc04.getBc04separador() == null ?
							txt.getSubString(bc04.getBc04empresapi().intValue()-1,bc04.getBc04empresapi().intValue()-1+3) :
								txt.getCampo(bc04.getBc04empresapi().intValue()-1));
					if (nameAux != null && nameAux.length() > 0) {
						if (!getVariaveisDoSistema().getEmpresaAtiva().getAa65codigo().equals(nameAux)) {
							continue;
						}
					}
				}

				// A fixed lot wins; otherwise the lot is read only if a position is set, else it
				// stays null. The serial number below follows the same rule.
				String loteParam = bc04.getBc04lotefix();
				if (loteParam == null && bc04.getBc04lotepi().intValue() > 0) {
					loteParam = (bc04.getBc04separador() == null ?
							txt.getSubString(bc04.getBc04lotepi().intValue()-1,bc04.getBc04lotepi().intValue()-1+bc04.getBc04lotetam().intValue()) :
								txt.getCampo(bc04.getBc04lotepi().intValue()-1)).trim();
				}

				String serieParam = bc04.getBc04seriefix();
				if (serieParam == null && bc04.getBc04seriepi().intValue() > 0) {
					serieParam = (bc04.getBc04separador() == null ?
							txt.getSubString(bc04.getBc04seriepi().intValue()-1,bc04.getBc04seriepi().intValue()-1+bc04.getBc04serietam().intValue()) :
								txt.getCampo(bc04.getBc04seriepi().intValue()-1)).trim();
				}

				// The quantity is allocated greedily in the order the controls are returned: each
				// control with positive stock takes the smaller of its stock and what remains. For
				// example, 10 against stocks of 4 and 8 gives 4, then 6. Once nothing remains,
				// later controls still get a row with qtTransf 0.
				ListResultSet controles = bc03dao.findControlesArmazenamentoByItemAndLoteAndSerie(it.getAb50id(), loteParam, serieParam);
				if (controles != null && controles.size() > 0) {
					for (int i=0; i<controles.size(); i++) {
						Decimal qtdAtu = controles.getDecimal(i, "bc03qtdatu");
						if (qtdAtu.compareTo(0.0) > 0) {
							Decimal qtdTransf = new Decimal(0);
							if (qtde.compareTo(0.0) > 0) {
								if (qtdAtu.compareTo(qtde) >= 0) {
									qtdTransf = qtde;
									qtde = new Decimal(0);
								}
								else {
									qtdTransf = qtdAtu;
									qtde = qtde.subtract(qtdAtu);
								}
							}
							itensTransf.addRow();
							itensTransf.setValueAt(mpsI, linhaTransf, "mps");
							itensTransf.setValueAt(it.getAb50id(), linhaTransf, "idItem");
							itensTransf.setValueAt(qtdAtu, linhaTransf, "qtAtu");
							itensTransf.setValueAt(qtdTransf, linhaTransf, "qtTransf");
							itensTransf.setValueAt(controles.getLong(i, "bc03stat"), linhaTransf, "status");
							itensTransf.setValueAt(controles.getLong(i, "bc03local"), linhaTransf, "idLocal");
							itensTransf.setValueAt(controles.getString(i, "bc03lote"), linhaTransf, "lote");
							itensTransf.setValueAt(controles.getString(i, "bc03serie"), linhaTransf, "serie");
							itensTransf.setValueAt(controles.getLong(i, "bc032tipo"), linhaTransf, "idAb15");
							itensTransf.setValueAt(controles.getInteger(i, "bc03num"), linhaTransf, "numero");
							itensTransf.setValueAt(controles.getLong(i, "bc032ent"), linhaTransf, "idAb80");
							linhaTransf++;
						}
					}
				}
			}

			return itensTransf;
		} finally {
			// Closing in finally releases the file even when validation aborts the import.
			if (txt != null) txt.close();
		}
	}

}

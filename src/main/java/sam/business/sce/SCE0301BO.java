/*
 * Builds and releases stock movements. A movement (Bc10) holds numbered entries (Bc101), which can
 * be saved one at a time or imported from a text file under a collector layout (Bc04), and are
 * later released into stock postings. Importing turns each accepted line into a new entry and
 * saves everything with the movement in one transaction, so any bad line rolls back the whole
 * file. Releasing walks the saved entries and turns each into a stock entry record or a stock exit
 * row according to its first movement code. For items with a formula it also explodes the
 * composition recursively, posting component exits and summing their cost, which becomes the unit
 * cost of the parent's stock entry. Releasing reads entries back by movement id and refuses a
 * movement already flagged as released.
 */
package sam.business.sce;

import java.io.IOException;
import java.math.MathContext;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab761DAO;
import sam.dao.cgs.Ab76DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc101DAO;
import sam.dao.sce.Bc10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.kernel.util.TextFile;
import sam.orm.Query;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.exception.UniqueConstraintException;
import sam.util.Custom;
import sam.util.MetodosDiversos;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab76;
import cadastro.Ab761;
import cadastro.Ab7611;
import cadastro.Ab80;
import sam.vo.sce.Bc02;
import sam.vo.sce.Bc04;
import sam.vo.sce.Bc10;
import sam.vo.sce.Bc101;

/**
 * Inherits the transaction, cancellation, progress-message and system-variable helpers it calls
 * unqualified, plus the factory used to reach other business objects. It declares no fields of its
 * own, so each method works only on its arguments and the database.
 */
public class SCE0301BO extends ProcessoMultitec {

	/**
	 * Saves one entry and its movement in one transaction. A unique-key clash becomes a validation
	 * error saying the record already exists; any other failure is rolled back and rethrown
	 * unchanged.
	 */
	public void gravarMovimento(Bc10 movimento, Bc101 lancamento) throws ThreadCanceladaException, Exception {
		Transaction trans = null;
		try {
			Bc10DAO movimentoDAO = RootDAO.factory.getBc10DAO();
			Bc101DAO lancamentoDAO = RootDAO.factory.getBc101DAO();

			trans = openTransaction();
			trans.beginTransaction();

			// The entry is written before its movement inside the same transaction, so both are
			// committed or rolled back together.
			lancamentoDAO.saveOrUpdate(lancamento);
			movimentoDAO.saveOrUpdate(movimento);

			RootDAO.commit(trans);
		} catch (UniqueConstraintException pKE) {
			RootDAO.rollback(trans);
			throw new ValidacaoException("Registro já existe.");
		} catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		} finally {
			// Runs on success and failure alike; trans can still be null here if a DAO lookup
			// threw before the transaction was opened.
			RootDAO.closeSession(trans);
		}
	}
	
	/**
	 * Builds one entry per accepted line from the collector's field positions (pi, counted from 1,
	 * with 0 meaning absent) and widths (tam), or from its fixed values, then attaches it to the
	 * movement. With a separator each position is a field index; without one it is a character
	 * column, e.g. codmppi 5 and codmptam 10 give getSubString(4, 14). Any unreadable field raises
	 * a validation error naming the line, which aborts and rolls back the whole import.
	 */
	public void importarTXT(String arquivo, Bc04 config, Ab59 cml, Bc10 movimento) throws ThreadCanceladaException, Exception, ValidacaoException, IOException {
		Bc101 reg;
		TextFile f = null;
		Transaction trans = null;
		String s, err;
		Ab50 mp = null;
		int nLinha = 0, tipo, idx;
		Ab54 status;
		Ab19 local;
		Ab15 tp1, tp2;
		Integer form, qtd, lcto;
		Ab80 ent1, ent2;

		try {
			Ab01DAO configCasDAO = RootDAO.factory.getAb01DAO();
			Ab50DAO mpDAO = RootDAO.factory.getAb50DAO();
			Ab20DAO ccDAO = RootDAO.factory.getAb20DAO();
			Ab19DAO localDAO = RootDAO.factory.getAb19DAO();
			Ab15DAO tpDocDAO = RootDAO.factory.getAb15DAO();
			Ab80DAO entDAO = RootDAO.factory.getAb80DAO();
			Bc10DAO movimentoDAO = RootDAO.factory.getBc10DAO();
			Bc101DAO lancamentoDAO = RootDAO.factory.getBc101DAO();
			Ab54DAO statusDAO = RootDAO.factory.getAb54DAO();
			// This parameter is the index of the collector's value slot that holds the quantity,
			// used with getValorPi, getValorTam and getValorCD below. Without it no quantity can
			// be read, so the import stops before the file is opened.
			Decimal casCampoQtdeEst = configCasDAO.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			
			if (casCampoQtdeEst == null) {
				throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
			}

			// Numbering starts from the value the DAO returns for this movement and is read before
			// the transaction opens.
			lcto = lancamentoDAO.findNextNumLctoByMovim(movimento.getBc10id());

			trans = openTransaction();
			trans.beginTransaction();

			// A null separator selects fixed-width reading, and the same test chooses between
			// getSubString and getCampo for every field below.
			if (config.getBc04separador() == null) {
				f = new TextFile(arquivo, true, TextFile.TipoArquivo.LEITURA);
			} else {
				f = new TextFile(arquivo, true, config.getBc04separador(), TextFile.TipoArquivo.LEITURA);
			}
			while (f.nextLine()) {
				// Checked before each line, so a cancel aborts the import and discards the entries
				// gathered so far.
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}
				nLinha++;
				// The progress counter counts every line read, including lines later skipped by
				// the filters.
				setMensagem("Importando itens - Linha: " + nLinha);
				
				s = null;
				
				try {
					// Reads the field the content filter compares; with valpi 0 nothing is read
					// here.
					if (config.getBc04valpi().intValue() > 0) {
						s = config.getBc04separador() == null ? f.getSubString(config.getBc04valpi().intValue() - 1, config.getBc04valpi().intValue() - 1 + config.getBc04valtam().intValue()) : f.getCampo(config.getBc04valpi().intValue() - 1);
					}
				} catch (Exception e) {
					throw new ValidacaoException("A obtenção da validação de conteúdo da linha " + nLinha + " está inválida ou o coletor está definido errado.");
				}
				
				// descarta a linha quando o conteúdo atende à condição configurada
				if (config.getBc04valcont() != null) {
					// Each condition code names the case that skips the line: 0 skips unless
					// equal, 1 skips when equal, and 2 to 5 skip when the field is below, above,
					// at most or at least the configured value. Comparison uses String.compareTo,
					// so it is lexicographic: with code 2 and value "B" a line holding "A" is
					// skipped, and "10" counts as below "9".
					if ((config.getBc04valcond().equals(0) && !s.equals(config.getBc04valcont())) || (config.getBc04valcond().equals(1) && s.equals(config.getBc04valcont())) || (config.getBc04valcond().equals(2) && s.compareTo(config.getBc04valcont()) < 0) || (config.getBc04valcond().equals(3) && s.compareTo(config.getBc04valcont()) > 0) || (config.getBc04valcond().equals(4) && s.compareTo(config.getBc04valcont()) <= 0) || (config.getBc04valcond().equals(5) && s.compareTo(config.getBc04valcont()) >= 0)) {
						continue;
					}
				}

				try {
					// The company code is a 3-character column or a field. A non-empty value that
					// differs from the active company's code skips the line, while a blank value
					// keeps it.
					if (config.getBc04empresapi().intValue() > 0) {
						s = config.getBc04separador() == null ? f.getSubString(config.getBc04empresapi().intValue() - 1, config.getBc04empresapi().intValue() - 1 + 3) : f.getCampo(config.getBc04empresapi().intValue() - 1);
						if (s != null && s.length() > 0 && !getVariaveisDoSistema().getEmpresaAtiva().getAa65codigo().equals(s)) {
							continue;
						}
					}
				} catch (Exception e) {
					throw new ValidacaoException("A validação de empresa contida na linha " + nLinha + " está inválida ou o coletor está definido errado.");
				}

				// A fresh entry for each accepted line; nothing is written for it until the
				// movement is saved after the loop.
				reg = new Bc101();
				// tipo do item
				s = config.getBc04tipompfix();
				// A fixed item type in the collector overrides the file. Otherwise a one-character
				// column is required, and a missing position is an error rather than a default.
				if (s == null || s.length() == 0) {
					if (config.getBc04tipomppi() == null || config.getBc04tipomppi().intValue() <= 0) {
						throw new ValidacaoException("O tipo do item informado na linha " + nLinha + " é inválido ou o coletor está definido errado.");
					}
					s = config.getBc04separador() == null ? f.getSubString(config.getBc04tipomppi().intValue() - 1, config.getBc04tipomppi().intValue() - 1 + 1) : f.getCampo(config.getBc04tipomppi().intValue() - 1);
				}

				// Only "0", "1" and "2" are accepted. The letter kept in err only labels the item
				// type in the not-found message below.
				if (s.equals("0")) {
					err = "M";
					tipo = 0;
				} else if (s.equals("1")) {
					err = "P";
					tipo = 1;
				} else if (s.equals("2")) {
					err = "S";
					tipo = 2;
				} else {
					throw new ValidacaoException("O tipo do item informado na linha " + nLinha + " é inválido ou o coletor está definido errado.");
				}

				//código do item
				s = (config.getBc04separador() == null ? f.getSubString(config.getBc04codmppi().intValue() - 1, config.getBc04codmppi().intValue() - 1 + config.getBc04codmptam().intValue()) : f.getCampo(config.getBc04codmppi().intValue() - 1)).trim();
				if (s == null) {
					throw new ValidacaoException("O código do item informado na linha " + nLinha + " é inválido ou o coletor está definido errado.");
				}

				// The item is looked up by type and trimmed code together, so the same code under
				// another type does not match. A miss is fatal for the whole import.
				mp = mpDAO.findByMpsAndCodigo(tipo, s);
				if (mp == null) {
					throw new ValidacaoException("O item informado na linha " + nLinha + " é inválido. Tipo: " + err + " Código: " + s + " ou o coletor está definido errado.");
				}
				reg.setAb50(mp);

				tp1 = null;
				try {
					// Optional document type, looked up by its trimmed code; with position 0 the
					// entry keeps null.
					if (config.getBc04tipodocpi().intValue() > 0) {
						s = (config.getBc04separador() == null ? f.getSubString(config.getBc04tipodocpi().intValue() - 1, config.getBc04tipodocpi().intValue() - 1 + config.getBc04tipodoctam().intValue()) : f.getCampo(config.getBc04tipodocpi().intValue() - 1)).trim();
						tp1 = tpDocDAO.findByUniqueKey(s);
					}
				} catch (Exception e) {
					throw new ValidacaoException("O tipo de documento a ser obtido na linha " + nLinha + " está inválido ou o coletor está definido errado.");
				}
				reg.setAb15ByBc101tipo(tp1);

				try {
					// The document number defaults to 0 when its position is 0 or the field is
					// blank. The blank test trims, but parseInt gets the raw text, so a value such
					// as "12A" or one padded with spaces becomes a validation error.
					qtd = 0;
					if (config.getBc04numdocpi().intValue() > 0) {
						s = (config.getBc04separador() == null ? f.getSubString(config.getBc04numdocpi().intValue() - 1, config.getBc04numdocpi().intValue() - 1 + config.getBc04numdoctam().intValue()) : f.getCampo(config.getBc04numdocpi().intValue() - 1));
						if (s != null && s.trim().length() > 0) {
							qtd = Integer.parseInt(s);
						}
						if (qtd == null) {
							qtd = 0;
						}
					}
				} catch (Exception e) {
					throw new ValidacaoException("O número do documento a ser obtido na linha " + nLinha + " está inválido ou o coletor está definido errado.");
				}
				reg.setBc101num(qtd);

				ent1 = null;
				try {
					// Entity looked up by trimmed code only when a position is configured;
					// otherwise the entry has no entity.
					if (config.getBc04entdocpi().intValue() > 0) {
						s = (config.getBc04separador() == null ? f.getSubString(config.getBc04entdocpi().intValue() - 1, config.getBc04entdocpi().intValue() - 1 + config.getBc04entdoctam().intValue()) : f.getCampo(config.getBc04entdocpi().intValue() - 1)).trim();
						ent1 = entDAO.findByCodigo(s);
					}
				} catch (Exception e) {
					throw new ValidacaoException("A entidade a ser obtida na linha " + nLinha + " está inválida ou o coletor está definido errado.");
				}
				reg.setAb80ByBc101ent(ent1);

				// The fixed formula is the default and is replaced by the parsed field when
				// formulapi is above 0.
				form = config.getBc04formulafix();
				try {
					if (config.getBc04formulapi().intValue() > 0) {
						form = Integer.parseInt(config.getBc04separador() == null ? f.getSubString(config.getBc04formulapi().intValue() - 1, config.getBc04formulapi().intValue() - 1 + config.getBc04formulatam().intValue()) : f.getCampo(config.getBc04formulapi().intValue() - 1));
						if (form == null) {
							throw new ValidacaoException("A fórmula a ser obtida na linha " + nLinha + " está inválida ou o coletor está definido errado.");
						}
					}
				} catch (Exception e) {
					throw new ValidacaoException("A fórmula a ser obtida na linha " + nLinha + " está inválida ou o coletor está definido errado.");
				}
				reg.setBc101formula(form);

				s = null;
				try {
					// Unit of measure is stored trimmed, or null when no position is set.
					if (config.getBc04umdpi().intValue() > 0) {
						s = (config.getBc04separador() == null ? f.getSubString(config.getBc04umdpi().intValue() - 1, config.getBc04umdpi().intValue() - 1 + config.getBc04umdtam().intValue()) : f.getCampo(config.getBc04umdpi().intValue() - 1)).trim();
					}
				} catch (Exception e) {
					throw new ValidacaoException("A unidade do documento a ser obtida na linha " + nLinha + " está inválida ou o coletor está definido errado.");
				}
				reg.setBc101umd(s);

				// All three dates use the ddMMyyyy pattern and an 8-character column. A blank
				// field leaves the date null, and text the format cannot parse is a validation
				// error.
				SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy");
				Date dt = null;
				try {
					if (config.getBc04dtfabricpi().intValue() > 0) {
						s = config.getBc04separador() == null ? f.getSubString(config.getBc04dtfabricpi().intValue() - 1, config.getBc04dtfabricpi().intValue() - 1 + 8) : f.getCampo(config.getBc04dtfabricpi().intValue() - 1);
						if (s != null && s.trim().length() > 0) {
							dt = df.parse(s);
						}
					}
				} catch (Exception e) {
					throw new ValidacaoException("A data de fabricação a ser obtida na linha " + nLinha + " está inválida ou o coletor está definido errado.");
				}
				reg.setBc101dtfabric(dt);

				// dt is reset before each date, so a blank validity date does not inherit the
				// manufacture date read just before.
				dt = null;
				try {
					if (config.getBc04dtvalidpi().intValue() > 0) {
						s = config.getBc04separador() == null ? f.getSubString(config.getBc04dtvalidpi().intValue() - 1, config.getBc04dtvalidpi().intValue() - 1 + 8) : f.getCampo(config.getBc04dtvalidpi().intValue() - 1);
						if (s != null && s.trim().length() > 0) {
							dt = df.parse(s);
						}
					}
				} catch (Exception e) {
					throw new ValidacaoException("A data de validade a ser obtida na linha " + nLinha + " está inválida ou o coletor está definido errado.");
				}
				reg.setBc101dtvalid(dt);

				dt = null;
				try {
					if (config.getBc04dtemispi().intValue() > 0) {
						s = config.getBc04separador() == null ? f.getSubString(config.getBc04dtemispi().intValue() - 1, config.getBc04dtemispi().intValue() - 1 + 8) : f.getCampo(config.getBc04dtemispi().intValue() - 1);
						if (s != null && s.trim().length() > 0) {
							dt = df.parse(s);
						}
					}
				} catch (Exception e) {
					throw new ValidacaoException("A data de emissão a ser obtida na linha " + nLinha + " está inválida ou o coletor está definido errado.");
				}
				reg.setBc101dtemis(dt);

				// The second document type, number and entity (the 3º fields) mirror the first
				// set, with their own positions and widths and the same defaults.
				tp2 = null;
				try {
					if (config.getBc04tipopi().intValue() > 0) {
						s = (config.getBc04separador() == null ? f.getSubString(config.getBc04tipopi().intValue() - 1, config.getBc04tipopi().intValue() - 1 + config.getBc04tipotam().intValue()) : f.getCampo(config.getBc04tipopi().intValue() - 1)).trim();
						tp2 = tpDocDAO.findByUniqueKey(s);
					}
				} catch (Exception e) {
					throw new ValidacaoException("O tipo doc 3º a ser obtido na linha " + nLinha + " está inválido ou o coletor está definido errado.");
				}
				reg.setAb15ByBc101tipo31(tp2);

				// qtd is reset to 0 before the try, so a missing position yields 0 instead of
				// carrying over the first document number.
				qtd = 0;
				try {
					if (config.getBc04numpi().intValue() > 0) {
						s = (config.getBc04separador() == null ? f.getSubString(config.getBc04numpi().intValue() - 1, config.getBc04numpi().intValue() - 1 + config.getBc04numtam().intValue()) : f.getCampo(config.getBc04numpi().intValue() - 1));
						if (s != null && s.trim().length() > 0) {
							qtd = Integer.parseInt(s);
						}
						if (qtd == null) {
							qtd = 0;
						}
					}
				} catch (Exception e) {
					throw new ValidacaoException("O número doc 3º a ser obtido na linha " + nLinha + " está inválido ou o coletor está definido errado.");
				}
				reg.setBc101num31(qtd);

				ent2 = null;
				try {
					if (config.getBc04entpi().intValue() > 0) {
						s = (config.getBc04separador() == null ? f.getSubString(config.getBc04entpi().intValue() - 1, config.getBc04entpi().intValue() - 1 + config.getBc04enttam().intValue()) : f.getCampo(config.getBc04entpi().intValue() - 1)).trim();
						ent2 = entDAO.findByCodigo(s);
					}
				} catch (Exception e) {
					throw new ValidacaoException("A entidade 3º a ser obtida na linha " + nLinha + " está inválida ou o coletor está definido errado.");
				}
				reg.setAb80ByBc101ent31(ent2);

				//código do movimento
				reg.setAb59ByBc101codmov1(cml);

				// Status is chosen in this order: the collector's fixed status, then a code read
				// from the file and looked up, then, when the movement code's mov is 0, the item's
				// own default status. Otherwise the entry has none.
				status = config.getAb54();
				s=null;
				if (status == null) {
					if (config.getBc04statpi().intValue() > 0) {
						try {
							s = (config.getBc04separador() == null ? f.getSubString(config.getBc04statpi().intValue() - 1, config.getBc04statpi().intValue() - 1 + config.getBc04stattam().intValue()) : f.getCampo(config.getBc04statpi().intValue() - 1)).trim();							
						} catch (Exception e) {
							throw new ValidacaoException("O status a ser obtido na linha " + nLinha + " está inválido ou o coletor está definido errado.");
						}					
					} else {
						if (cml.getAb59mov().equals(0)) {
							status = mp.getAb54();
						}
					}
				}
				// s is non-null only when the status came from the file, so a fixed status or the
				// item's default is never replaced by a lookup.
				if (s != null) {   
					status = statusDAO.findByUniqueKey(s);
				}
				reg.setAb54ByBc101stat1(status);
				
				// Location follows the same order as status; the file code is looked up together
				// with the constant 10 passed as the first key part.
				local = config.getAb19();
				s=null;
				if (local == null) {
					if (config.getBc04localpi().intValue() > 0) {
						try {
							s = (config.getBc04separador() == null ? f.getSubString(config.getBc04localpi().intValue() - 1, config.getBc04localpi().intValue() - 1 + config.getBc04localtam().intValue()) : f.getCampo(config.getBc04localpi().intValue() - 1)).trim();
						} catch (Exception e) {
							throw new ValidacaoException("O local a ser obtido na linha " + nLinha + " está inválido ou o coletor está definido errado.");
						}
					} else {
						if (cml.getAb59mov().equals(0)) {
							local = mp.getAb19ByAb50local();
						}
					}
				}
				if (s != null) {
					local = localDAO.findByUniqueKey(10, s);
				}
				reg.setAb19ByBc101local1(local);

				//lote
				s = config.getBc04lotefix();
				if (s == null && config.getBc04lotepi().intValue() > 0) {
					try {
						s = (config.getBc04separador() == null ? f.getSubString(config.getBc04lotepi().intValue() - 1, config.getBc04lotepi().intValue() - 1 + config.getBc04lotetam().intValue()) : f.getCampo(config.getBc04lotepi().intValue() - 1)).trim();
					} catch (Exception e) {
						throw new ValidacaoException("O lote a ser obtido na linha " + nLinha + " está inválido ou o coletor está definido errado.");
					}
				}
				if (s == null) {
					s = "0";
				}
				reg.setBc101lote1(s);

				//série
				s = config.getBc04seriefix();
				if (s == null && config.getBc04seriepi().intValue() > 0) {
					try {
						s = (config.getBc04separador() == null ? f.getSubString(config.getBc04seriepi().intValue() - 1, config.getBc04seriepi().intValue() - 1 + config.getBc04serietam().intValue()) : f.getCampo(config.getBc04seriepi().intValue() - 1)).trim();
					} catch (Exception e) {
						throw new ValidacaoException("A série a ser obtida na linha " + nLinha + " está inválida ou o coletor está definido errado.");
					}
				}
				if (s == null) {
					s = "0";
				}
				reg.setBc101serie1(s);
				
				//centro de custo
				s = null;
				// The cost centre is read only when ccpi is above 0, so even a fixed cost centre
				// is ignored without a position. The column width is fixed at 7 characters.
				if (config.getBc04ccpi().intValue() > 0) {
					s = config.getBc04ccfix();
					if (s == null) {
						try {
							s = (config.getBc04separador() == null ? f.getSubString(config.getBc04ccpi().intValue() - 1, config.getBc04ccpi().intValue() - 1 + 7) : f.getCampo(config.getBc04ccpi().intValue() - 1)).trim();
						} catch (Exception e) {
							throw new ValidacaoException("O c.custo a ser obtido na linha " + nLinha + " está inválido ou o coletor está definido errado.");
						}
					}
				}
				// The lookup runs for every entry, including when s is still null because no
				// position is set.
				reg.setAb20ByBc101cc1(ccDAO.findByUniqueKey(s));

				// Movement codes 2 and 3 and their status, location and cost centre are cleared.
				// Imported entries therefore go through movement code 1 only and do not trigger
				// the composition explosion in liberarMovimento unless those fields are set later.
				reg.setAb59ByBc101codmov2(null);
				reg.setAb54ByBc101stat2(null);
				reg.setAb19ByBc101local2(null);
				reg.setAb20ByBc101cc2(null);

				reg.setAb59ByBc101codmov3(null);
				reg.setAb54ByBc101stat3(null);
				reg.setAb19ByBc101local3(null);
				reg.setAb20ByBc101cc3(null);

				// Quantity defaults to 0 when the configured quantity slot has no position.
				Decimal dec1=new Decimal(0);
				try {
					idx = casCampoQtdeEst.intValue();
					if (config.getValorPi(idx).intValue() > 0) {
						s = (config.getBc04separador() == null ? f.getSubString(config.getValorPi(idx).intValue() - 1, config.getValorPi(idx).intValue() - 1 + config.getValorTam(idx).intValue()) : f.getCampo(config.getValorPi(idx).intValue() - 1));
								
						dec1 = new Decimal(s);
						// An implied decimal count scales the raw digits: with getValorCD 2 the
						// text "12345" is divided by 10 to the power 2, that is by 100, passing a
						// MathContext whose precision is that same count.
						if (config.getValorCD(idx).intValue() > 0) {
							dec1 = dec1.divide(new Decimal(10).pow(config.getValorCD(idx)), new MathContext(config.getValorCD(idx).intValue()));
						}
					}
				} catch (Exception e) {
					throw new ValidacaoException("A quantidade (CAMPOQTDESCE-CAS definida no coletor) a ser obtida na linha " + nLinha + " está inválida ou o coletor está definido errado.");
				}
				reg.setBc101qt(dec1);

				reg.setBc101lct(lcto);
				
				movimento.addToBc101s(reg);
				
				lcto++;
			}

			// Entries are not saved one by one in the loop; this save of the movement, with the
			// entries attached, is the last step before the commit.
			movimentoDAO.saveOrUpdate(movimento);
			RootDAO.commit(trans);			
		} catch (UniqueConstraintException e) {
			RootDAO.rollback(trans);
			throw new ValidacaoException("Registro já existe.");
		} catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		} finally {
			RootDAO.closeSession(trans);
			// The file is closed on every path, after the session is released.
			if (f != null) {
				f.close();
			}
		}
	}

	/**
	 * Posts every entry of an unreleased movement to stock within one transaction. Each entry
	 * becomes either a stock entry record, valued from its composition cost or the item's average
	 * price, or a one-row exit passed to baixarEstoque. Afterwards the movement is flagged
	 * released and then kept or deleted according to LIBMOVIM. A validation failure rolls
	 * everything back and, when raised while an entry was being processed, is prefixed with the
	 * movement name and entry number.
	 */
	public void liberarMovimento(Bc10 movimento) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction trans = null;
		String err = null;
		
		Bc101 lancamento;
		Bc02 entr = null;
		Date dtControles[];
		Decimal dec1, dec2;
		Ab50 mp;		
		Ab76 formula;
		Ab59 cml1;
		// Set when any stock posting returns 0 or 1 respectively, and passed together to
		// atualizarDatasEstoque after the loop.
		boolean alterouEstoque0 = false;
		boolean alterouEstoque1 = false;
		int ammPosicaoEstoque;
		
		try {
			// Turned off for the whole release and turned back on in the finally block, whatever
			// the outcome.
			Query.isClearVOInRollbackConnection = false;
			Ab01DAO configCasDAO = RootDAO.factory.getAb01DAO();
			Bc02BO bc02BO = factory.getBc02BO();
			Bc05BO bc05BO = factory.getBc05BO();
			Ab76DAO formulaDAO = RootDAO.factory.getAb76DAO();
			Bc10DAO movimentoDAO = RootDAO.factory.getBc10DAO();
			Bc101DAO lancamentoDAO = RootDAO.factory.getBc101DAO();
			
			if (movimento == null) {
				throw new ValidacaoException("Movimento não encontrado.");
			}
			
			// A movement already flagged 1 cannot be released twice.
			if (movimento.getBc10liberado().equals(1)) {
				throw new ValidacaoException("Movimento " + movimento.getBc10nome() + " já foi liberado.");
			}
			
			// The four CAS values serve as the field indexes given to setValor for the document
			// quantity, stock quantity, unit value and total of each stock entry.
			Decimal casCampoDocQtde = configCasDAO.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");	
			if (casCampoDocQtde == null) {
				throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
			}		
			Decimal casCampoQtdeEst = configCasDAO.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			if (casCampoQtdeEst == null) {
				throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
			}		
			Decimal casCampoDocUnit = configCasDAO.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
			if (casCampoDocUnit == null) {
				throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
			}
			Decimal casCampoDocTotal = configCasDAO.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
			if (casCampoDocTotal == null) {
				throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");
			}
			// User access flags; a value equal to 0 blocks every entry whose item has the matching
			// type.
			Decimal ACESSOMAT = getVariaveisDoSistema().getUsuarioLogado().getParametroDecimal("ACESSOMAT");
			Decimal ACESSOPROD = getVariaveisDoSistema().getUsuarioLogado().getParametroDecimal("ACESSOPROD");
			Decimal ACESSOSERV = getVariaveisDoSistema().getUsuarioLogado().getParametroDecimal("ACESSOSERV");
			// These decimal-count settings, with operaEstNeg and limiteVariacao, are only
			// forwarded to gravarLancamentoEstoque for the entry postings.
			Decimal qtdeCQtdes = configCasDAO.findOneDecimalByCcp("QTDECQTDES", "AB01");
			if (qtdeCQtdes == null) {
				throw new ValidacaoException("Parâmetro QTDECQTDES - AB01 não encontrado.");
			}
			Decimal qtdeCPrecos = configCasDAO.findOneDecimalByCcp("QTDECPRECOS", "AB01");
			if (qtdeCPrecos == null) {
				throw new ValidacaoException("Parâmetro QTDECPRECOS - AB01 não encontrado.");
			}
			Decimal operaEstNeg = configCasDAO.findOneDecimalByCcp("OPERARESTNEG", "SCE");
			Decimal limiteVariacao = configCasDAO.findOneDecimalByCcp("LIMITEVARIACAOPM", "SCE");
			Integer nivelFiscal = getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault();
			
			// dtControles holds the posting dates: index 0 is used for items of type 0 and index 1
			// for all others, both here and in explodirComposicao. It is obtained before the
			// transaction opens.
			dtControles = bc02BO.confirmarDataLancamento(movimento.getBc10data());

			trans = super.openTransaction();
			trans.beginTransaction();			
		
			setMensagem("Obtendo lançamentos do movimento");
			// Entries are loaded one at a time by id. With no entries, the loop and the stock-date
			// update are skipped, but the movement is still flagged and then kept or deleted.
			List<Long> resultsA = lancamentoDAO.findIdsByBc10id(movimento.getBc10id());
			if (resultsA != null && resultsA.size() > 0) {
				int ammTotal = resultsA.size();
				for (Long aResult : resultsA) {
					lancamento = lancamentoDAO.get(aResult, false);
					// err is set before any check, so a validation failure for this entry is
					// reported with the movement name and entry number.
					err = "Movimento: " + movimento.getBc10nome() + " - Lcto: " + lancamento.getBc101lct() + ".";
					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}
					setMensagem(err);
					
					// When the item points to a separate stock item, that item is the one checked
					// for access and posted.
					mp = lancamento.getAb50();
					if (mp.getAb50ByAb50itemest() != null) {
						mp = mp.getAb50ByAb50itemest();
					}			
					
					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}
					setMensagem("Lcto: " + lancamento.getBc101lct() + " de " + ammTotal);
					
					// Type 0 is checked against ACESSOMAT, type 1 against ACESSOPROD and any other
					// type against ACESSOSERV. A failed check aborts the whole release.
					if (mp.getAb50mps().equals(0)) {
						if (ACESSOMAT.compareTo(0.0) == 0) {
							throw new ValidacaoException("O usuário corrente não tem acesso a materiais. Portanto, o mesmo não poderá gravá-los.");
						}						
					} else if (mp.getAb50mps().equals(1)) {
						if (ACESSOPROD.compareTo(0.0) == 0) {
							throw new ValidacaoException("O usuário corrente não tem acesso a produtos. Portanto, o mesmo não poderá gravá-los.");
						}
					} else {
						if (ACESSOSERV.compareTo(0.0) == 0) {
							throw new ValidacaoException("O usuário corrente não tem acesso a serviço. Portanto, o mesmo não poderá gravá-los.");
						}
					}
					// entr stays null unless movement code 1 has mov 0, and that later decides
					// whether a stock entry is written. dec2 starts at 0 for each entry and
					// collects the composition cost.
					entr = null;
					dec1 = lancamento.getBc101qt();
					dec2=new Decimal(0);
					
					//movimentação pelo código de movimento 1
					cml1 = lancamento.getAb59ByBc101codmov1();
					// Without movement code 1, neither an entry nor an exit is posted for the
					// entry itself; only its composition can be posted.
					if (cml1 != null) {
						// mov 0 builds a stock entry record whose values are filled after the
						// composition step. Any other mov posts the entry's quantity at once as an
						// exit.
						if (cml1.getAb59mov().equals(0)) {
							entr = new Bc02();
							// The third-party document fields are kept only when the movement
							// code's saldodoc is nonzero, and become null and 0 otherwise. Status
							// and location fall back to the item's defaults when the entry has
							// none.
							entr.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(entr.getNomeEmpCentralizadora()), mp.getAb50mps().equals(0) ? dtControles[0] : dtControles[1], mp, lancamento.getBc101umd(), cml1, cml1.getAb59mov(), cml1.getAb59descr(), lancamento.getAb20ByBc101cc1(), lancamento.getAb54ByBc101stat1() != null ? lancamento.getAb54ByBc101stat1() : mp.getAb54(), lancamento.getAb19ByBc101local1() != null ? lancamento.getAb19ByBc101local1() : mp.getAb19ByAb50local(), lancamento.getBc101lote1(), lancamento.getBc101serie1(), null, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), null, new Integer(0), lancamento.getAb15ByBc101tipo(), lancamento.getBc101num() != null ? lancamento.getBc101num() : 0, "0",
							lancamento.getAb80ByBc101ent(), lancamento.getBc101dtfabric(), lancamento.getBc101dtvalid(), lancamento.getBc101dtemis(), null, new Decimal(0), cml1.getAb59saldodoc().intValue() == 0 ? null : lancamento.getAb15ByBc101tipo31(), cml1.getAb59saldodoc().intValue() == 0 ? new Integer(0) : lancamento.getBc101num31() != null ? lancamento.getBc101num31() : 0, cml1.getAb59saldodoc().intValue() == 0 ? null : lancamento.getAb80ByBc101ent31(), MetodosDiversos.getDataUsrUltimaAlteracao(), nivelFiscal);
						} else {							
							// The exit is described as a one-row MultiMap keyed by column name.
							// Row 0 carries ids rather than objects for cost centre, status,
							// location, document types and entities, and the item object itself
							// under bc02Item.
							MultiMap saidas = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02ecfserie, bc02cc, bc02tipoped, bc02numped, bc02un, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, bc02serieSaida, bc02tipoDocSaida, bc02numDocSaida, bc02entSaida, bc02tipoDoc3, bc02numDoc3, bc02ent3, quantidade");
							int ammPosicao = 0;
							saidas.addRow();
							saidas.setValueAt(mp.getAb50mps().equals(0) ? dtControles[0] : dtControles[1], ammPosicao, "dataLancamento");
							saidas.setValueAt(mp, ammPosicao, "bc02Item");
							saidas.setValueAt(lancamento.getBc101dtemis(), ammPosicao, "dataEmissao");
							saidas.setValueAt("0", ammPosicao, "bc02ecfserie");
							saidas.setValueAt(lancamento.getAb20ByBc101cc1() != null ? lancamento.getAb20ByBc101cc1().getAb20id() : null, ammPosicao, "bc02cc");
							saidas.setValueAt(null, ammPosicao, "bc02tipoped");
							saidas.setValueAt(0, ammPosicao, "bc02numped");
							saidas.setValueAt(null, ammPosicao, "bc02un");
							saidas.setValueAt(cml1.getAb59id(), ammPosicao, "bc02CodMovSaida");
							saidas.setValueAt(lancamento.getAb54ByBc101stat1() != null ? lancamento.getAb54ByBc101stat1().getAb54id() : null, ammPosicao, "bc02statSaida");
							saidas.setValueAt(lancamento.getAb19ByBc101local1() != null ? lancamento.getAb19ByBc101local1().getAb19id() : null, ammPosicao, "bc02LocalSaida");
							saidas.setValueAt(lancamento.getBc101lote1(), ammPosicao, "bc02loteSaida");
							saidas.setValueAt(lancamento.getBc101serie1(), ammPosicao, "bc02serieSaida");
							saidas.setValueAt(lancamento.getAb15ByBc101tipo() != null ? lancamento.getAb15ByBc101tipo().getAb15id() : null, ammPosicao, "bc02tipoDocSaida");
							saidas.setValueAt(lancamento.getBc101num() != null ? lancamento.getBc101num() : 0, ammPosicao, "bc02numDocSaida");
							saidas.setValueAt(lancamento.getAb80ByBc101ent() != null ? lancamento.getAb80ByBc101ent().getAb80id() : null, ammPosicao, "bc02entSaida");
							saidas.setValueAt(lancamento.getAb15ByBc101tipo31() != null ? lancamento.getAb15ByBc101tipo31().getAb15id() : null, ammPosicao, "bc02tipoDoc3");
							saidas.setValueAt(lancamento.getBc101num31() != null ? lancamento.getBc101num31() : 0, ammPosicao, "bc02numDoc3");
							saidas.setValueAt(lancamento.getAb80ByBc101ent31() != null ? lancamento.getAb80ByBc101ent31().getAb80id() : null, ammPosicao, "bc02ent3");
							
							saidas.setValueAt(dec1, ammPosicao, "quantidade");
							
							// The exit is posted immediately; entr stays null, so the valuation
							// step below is skipped for this entry.
							bc02BO.baixarEstoque(saidas, dtControles, true, false);
						}
					}
					//itens da composição pelos códigos de movimento 2 e 3
					if ((lancamento.getAb59ByBc101codmov2() != null || lancamento.getAb59ByBc101codmov3() != null) && (mp.getAb50mps().equals(1))) {
						if (lancamento.getBc101formula().compareTo(0)==0) {
							throw new ValidacaoException("Necessário informar uma fórmula válida para o item " + mp.getAb50codigo() + " pois serão movimentados itens da composição.");
						}
						if (lancamento.getBc101formula().compareTo(0)>0) {
							formula = formulaDAO.findByUniqueKey(mp.getAb50id(), lancamento.getBc101formula());
							if (formula == null) {
								throw new ValidacaoException("A fórmula informada para o item " + mp.getAb50codigo() + " é inválida.");
							}							
							// The result is dec2 plus the cost of every component exit posted
							// during the explosion.
							dec2 = explodirComposicao(lancamento, formula, dec1, dtControles, dec2);
						}
					}
					//estoque de entrada
					if (entr != null) {
						// The same quantity fills both the document quantity and the stock
						// quantity fields.
						entr.setValor(casCampoDocQtde.intValue(), dec1);
						entr.setValor(casCampoQtdeEst.intValue(), dec1);
						
						// sem custo da composição, usa o preço médio atual do item
						Decimal unitario = new Decimal(0);
						// A positive composition cost sets the unit to cost over quantity, rounded
						// with Scale.ROUND_6: cost 150 for 4 units gives 37.5. Otherwise the
						// item's current average price is the unit and the total is unit times
						// quantity: 12.5 for 4 units gives 50.
						if (dec2.compareTo(0.0)>0) {
							unitario = dec2.divide(dec1, Scale.ROUND_6);
						} else {
							unitario = mp.getAb50pmatu();
							dec2 = unitario.multiply(dec1);
						}
						
						entr.setValor(casCampoDocUnit.intValue(), unitario);
						entr.setValor(casCampoDocTotal.intValue(), dec2);
						
						// The returned int decides which stock-date flag is raised; values other
						// than 0 and 1 raise neither.
						ammPosicaoEstoque = bc02BO.gravarLancamentoEstoque(entr, false, mp, qtdeCQtdes.intValue(), qtdeCPrecos.intValue(), operaEstNeg, limiteVariacao);
						if (ammPosicaoEstoque == 0) {
							alterouEstoque0 = true;
						} else if (ammPosicaoEstoque == 1) {
							alterouEstoque1 = true;
						}
						
						// Entries whose movement code has mov 0 and prereserva 1 also compensate
						// pre-reservations, using the item, quantity, date, location, lot, series
						// and status read back from entr.
						if (entr.getAb59().getAb59mov().equals(0) && entr.getAb59().getAb59prereserva().equals(1)) {
							bc05BO.compensarPreReserva(entr.getAb50ByBc02item(), entr.getBc02qt(), entr.getBc02data(), entr.getAb19() != null ? entr.getAb19().getAb19id() : null, entr.getBc02lote(), entr.getBc02serie(), entr.getAb54() != null ? entr.getAb54().getAb54id() : null);
						}
					}
				}
				
				// Cleared once all entries are posted, so later failures are rethrown without an
				// entry prefix.
				err = null;

				// Runs once per release, with the flags gathered over all entries.
				factory.getAb01BO().atualizarDatasEstoque(dtControles, alterouEstoque0, alterouEstoque1);
			}
			// The flag is set before the LIBMOVIM branch. With LIBMOVIM null or 0 the movement is
			// deleted; with 2 its bc10di is stamped with the current time before saving; any other
			// nonzero value saves it as is.
			movimento.setBc10liberado(1);
			Decimal dec = configCasDAO.findOneDecimalByCcp("LIBMOVIM", "SCE");
			if (dec != null && dec.intValue() != 0) {
				if (dec.intValue() == 2) {
					movimento.setBc10di(new Date());
				}
				movimentoDAO.saveOrUpdate(movimento);
			} else {
				movimentoDAO.delete(movimento);
			}
			
			RootDAO.commit(trans);
		} catch (ValidacaoException e) {
			RootDAO.rollback(trans);
			if (err != null) {
				throw new ValidacaoException("Problema identificado ao liberar " + err + "\n" + e.getMessage(), e);
			} else {
				throw e;
			}
		} catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		} finally {			
			// Restored before the session is closed, on every path.
			Query.isClearVOInRollbackConnection = true;
			RootDAO.closeSession(trans);
		}
	}
	
	/**
	 * Posts the components of a formula for the parent entry pai and returns valor1 plus the
	 * average-price cost of every component exit posted, descending into sub-product formulas
	 * recursively. Each component quantity is qtPai times its per-unit quantity, or the fixed
	 * quantity when qtfixa is nonzero: a parent of 10 at 0.5 per unit gives 5, while a fixed 0.5
	 * stays 0.5. Products and services with their own formula go through movement code 2, or
	 * recursion when that code is absent. All other components go through movement code 3 and are
	 * skipped when it is null.
	 */
	@Custom(projeto = "Texsilon")
	private Decimal explodirComposicao(Bc101 pai, Ab76 form, Decimal qtPai, Date dtControles[], Decimal valor1) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction trans = null;
		Ab50 mp;
		List nodesA;
		Ab761 composicao;
		Ab7611 componente;
		Bc02 saida;
		Decimal qt, dec1;
		Ab59 cml2, cml3;		
		Ab76 formula;
		String err = null;
		
		try {
			Ab76DAO formulaDAO = RootDAO.factory.getAb76DAO();
			Ab761DAO composicaoDAO = RootDAO.factory.getAb761DAO();
			Bc02BO bc02BO = factory.getBc02BO();
			Ab01DAO configCasDAO = RootDAO.factory.getAb01DAO();

			// A transaction is opened on each call, including each recursive call, and committed
			// just before the result is returned.
			trans = super.openTransaction();
			trans.beginTransaction();
			
			// The same CAS field indexes as in liberarMovimento are read again on every call,
			// recursion included.
			Decimal casCampoDocQtde = configCasDAO.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");	
			if (casCampoDocQtde == null) {
				throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
			}		
			Decimal casCampoQtdeEst = configCasDAO.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			if (casCampoQtdeEst == null) {
				throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
			}		
			Decimal casCampoDocUnit = configCasDAO.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
			if (casCampoDocUnit == null) {
				throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
			}
			Decimal casCampoDocTotal = configCasDAO.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
			if (casCampoDocTotal == null) {
				throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");
			}			
			
			cml2 = pai.getAb59ByBc101codmov2();
			cml3 = pai.getAb59ByBc101codmov3();			
			
			// Prefix naming the formula's item and formula number. Nested calls add their own
			// prefix, so a deep failure message lists each level from the outermost inward.
			err = "Composição: Item " + form.getAb50().getAb50codigo() + " - Fórmula " + form.getAb76formula() + ".";			
			
			// Each composition node holds a set of components. A null or empty result, or nodes
			// without components, post nothing and leave valor1 unchanged.
			nodesA = composicaoDAO.findByIdComposicao(form.getAb76id());
			if (nodesA != null && nodesA.size() > 0) {				
				for (Iterator i = nodesA.iterator(); i.hasNext();) {
					composicao = (Ab761) i.next();
					if (composicao.getAb7611s() != null && composicao.getAb7611s().size() > 0) {
						for (Iterator j = composicao.getAb7611s().iterator(); j.hasNext();) {
							componente = (Ab7611) j.next();
							mp = componente.getAb50();
							// Like the parent, each component is posted through its stock item
							// when it has one.
							if (mp.getAb50ByAb50itemest() != null) {
								mp = mp.getAb50ByAb50itemest();
							}
							
							if (isCancelado()) {
								throw new ThreadCanceladaException();
							} 
							setMensagem("Explosão da Composição - Efetuando lançamentos para o componente " + mp.getAb50codigo());
							
							// qtfixa 0 scales the component quantity by the parent quantity; any
							// other value uses the component quantity as an absolute amount.
							if (componente.getAb7611qtfixa().equals(0)) {
								qt = qtPai.multiply(componente.getAb7611qt());
							} else {
								qt = componente.getAb7611qt();
							}
							
							// produtos/serviços com fórmula própria usam o código de movimento 2
							if ((mp.getAb50mps().equals(1) || mp.getAb50mps().equals(2)) && componente.getAb7611formula()>0) {
								
								// With cml2 mov 0 a stock entry valued at the component's average
								// price is posted, but only exits add to valor1.
								if (cml2 != null) {
									saida = new Bc02();
									if (cml2.getAb59mov().equals(0)) {
										// Lot, series and the third-party document fields are left
										// empty. Unit, cost centre, status and location come from
										// the parent's slot 2 values, with status and location
										// falling back to the item's defaults.
										saida.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(saida.getNomeEmpCentralizadora()), mp.getAb50mps().equals(0) ? dtControles[0] : dtControles[1], mp, pai.getBc101umd(), cml2, cml2.getAb59mov(), cml2.getAb59descr(), pai.getAb20ByBc101cc2(), pai.getAb54ByBc101stat2() != null ? pai.getAb54ByBc101stat2() : mp.getAb54(), pai.getAb19ByBc101local2() != null ? pai.getAb19ByBc101local2() : mp.getAb19ByAb50local(), null, null, null, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), null, null, pai.getAb15ByBc101tipo(), pai.getBc101num() != null ? pai.getBc101num() : 0, "0", pai.getAb80ByBc101ent(), pai.getBc101dtfabric(), pai.getBc101dtvalid(), pai.getBc101dtemis(), null, new Decimal(0), null, new Integer(0), null, MetodosDiversos.getDataUsrUltimaAlteracao(), getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
										saida.setValor(casCampoDocQtde.intValue(), qt);
										saida.setValor(casCampoQtdeEst.intValue(), qt);
										
										dec1 = mp.getAb50pmatu();
										saida.setValor(casCampoDocUnit.intValue(), dec1);
										saida.setValor(casCampoDocTotal.intValue(), qt.multiply(dec1));
										// The result of this posting is not read, so these
										// postings never raise the stock-date flags in
										// liberarMovimento.
										bc02BO.gravarLancamentoEstoque(saida);
									} else {
										MultiMap saidas = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02ecfserie, bc02cc, bc02tipoped, bc02numped, bc02un, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, bc02serieSaida, bc02tipoDocSaida, bc02numDocSaida, bc02entSaida, bc02tipoDoc3, bc02numDoc3, bc02ent3, quantidade");
										int ammPosicao = 0;
										saidas.addRow();
										saidas.setValueAt(mp.getAb50mps().equals(0) ? dtControles[0] : dtControles[1], ammPosicao, "dataLancamento");
										saidas.setValueAt(mp, ammPosicao, "bc02Item");
										saidas.setValueAt(pai.getBc101dtemis(), ammPosicao, "dataEmissao");
										saidas.setValueAt("0", ammPosicao, "bc02ecfserie");
										saidas.setValueAt(pai.getAb20ByBc101cc2() != null ? pai.getAb20ByBc101cc2().getAb20id() : null, ammPosicao, "bc02cc");
										saidas.setValueAt(null, ammPosicao, "bc02tipoped");
										saidas.setValueAt(0, ammPosicao, "bc02numped");
										saidas.setValueAt(null, ammPosicao, "bc02un");
										saidas.setValueAt(cml2.getAb59id(), ammPosicao, "bc02CodMovSaida");
										saidas.setValueAt(pai.getAb54ByBc101stat2() != null ? pai.getAb54ByBc101stat2().getAb54id() : null, ammPosicao, "bc02statSaida");
										saidas.setValueAt(pai.getAb19ByBc101local2() != null ? pai.getAb19ByBc101local2().getAb19id() : null, ammPosicao, "bc02LocalSaida");
										saidas.setValueAt(null, ammPosicao, "bc02loteSaida");
										saidas.setValueAt(null, ammPosicao, "bc02serieSaida");
										saidas.setValueAt(pai.getAb15ByBc101tipo() != null ? pai.getAb15ByBc101tipo().getAb15id() : null, ammPosicao, "bc02tipoDocSaida");
										saidas.setValueAt(pai.getBc101num() != null ? pai.getBc101num() : 0, ammPosicao, "bc02numDocSaida");
										saidas.setValueAt(pai.getAb80ByBc101ent() != null ? pai.getAb80ByBc101ent().getAb80id() : null, ammPosicao, "bc02entSaida");
										saidas.setValueAt(null, ammPosicao, "bc02tipoDoc3");
										saidas.setValueAt(0, ammPosicao, "bc02numDoc3");
										saidas.setValueAt(null, ammPosicao, "bc02ent3");
										
										saidas.setValueAt(qt, ammPosicao, "quantidade");
										
										// The hook sees the finished row just before it is posted,
										// so an override can change any column of the exit.
										customizacaoManipularDadosSaida(pai, componente, saidas);
										
										bc02BO.baixarEstoque(saidas, dtControles, true, false);
										
										// Each exit adds quantity times average price: exits of 5
										// at 2.00 and 3 at 4.00 add 22.00 to valor1.
										valor1 = valor1.sum(qt.multiply(mp.getAb50pmatu()));
									}
								} else {
									// sem código de movimento 2: explode a fórmula do sub-produto
									formula = formulaDAO.findByUniqueKey(componente.getAb50().getAb50id(), componente.getAb7611formula());
									if (formula == null) {
										throw new ValidacaoException("A fórmula informada para o item (sub-produto) é inválida.");
									}
									// The running total is passed into the recursive call and
									// replaced by its result.
									valor1 = explodirComposicao(pai, formula, qt, dtControles, valor1);
								}
							} else {
								// Materials, and products or services without a formula of their
								// own, use movement code 3 and the parent's slot 3 values. The
								// entry unit here is the item's own unit from getAb50umu, not the
								// parent's.
								if (cml3 != null) {
									saida = new Bc02();
									if (cml3.getAb59mov().equals(0)) {
										saida.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(saida.getNomeEmpCentralizadora()), mp.getAb50mps().equals(0) ? dtControles[0] : dtControles[1], mp, mp.getAb50umu(), cml3, cml3.getAb59mov(), cml3.getAb59descr(), pai.getAb20ByBc101cc3(), pai.getAb54ByBc101stat3() != null ? pai.getAb54ByBc101stat3() : mp.getAb54(), pai.getAb19ByBc101local3() != null ? pai.getAb19ByBc101local3() : mp.getAb19ByAb50local(), null, null, null, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), null, null, pai.getAb15ByBc101tipo(), pai.getBc101num() != null ? pai.getBc101num() : 0, "0", pai.getAb80ByBc101ent(), pai.getBc101dtfabric(), pai.getBc101dtvalid(), pai.getBc101dtemis(), null, new Decimal(0), null, new Integer(0), null, MetodosDiversos.getDataUsrUltimaAlteracao(), getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());										
										saida.setValor(casCampoDocQtde.intValue(), qt);
										saida.setValor(casCampoQtdeEst.intValue(), qt);
										
										dec1 = mp.getAb50pmatu();
										saida.setValor(casCampoDocUnit.intValue(), dec1);
										saida.setValor(casCampoDocTotal.intValue(), qt.multiply(dec1));
										bc02BO.gravarLancamentoEstoque(saida);
									} else {
										MultiMap saidas = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02ecfserie, bc02cc, bc02tipoped, bc02numped, bc02un, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, bc02serieSaida, bc02tipoDocSaida, bc02numDocSaida, bc02entSaida, bc02tipoDoc3, bc02numDoc3, bc02ent3, quantidade");
										int ammPosicao = 0;
										saidas.addRow();
										saidas.setValueAt(mp.getAb50mps().equals(0) ? dtControles[0] : dtControles[1], ammPosicao, "dataLancamento");
										saidas.setValueAt(mp, ammPosicao, "bc02Item");
										saidas.setValueAt(pai.getBc101dtemis(), ammPosicao, "dataEmissao");
										saidas.setValueAt("0", ammPosicao, "bc02ecfserie");
										saidas.setValueAt(pai.getAb20ByBc101cc3() != null ? pai.getAb20ByBc101cc3().getAb20id() : null, ammPosicao, "bc02cc");
										saidas.setValueAt(null, ammPosicao, "bc02tipoped");
										saidas.setValueAt(0, ammPosicao, "bc02numped");
										saidas.setValueAt(null, ammPosicao, "bc02un");
										saidas.setValueAt(cml3.getAb59id(), ammPosicao, "bc02CodMovSaida");
										saidas.setValueAt(pai.getAb54ByBc101stat3() != null ? pai.getAb54ByBc101stat3().getAb54id() : null, ammPosicao, "bc02statSaida");
										saidas.setValueAt(pai.getAb19ByBc101local3() != null ? pai.getAb19ByBc101local3().getAb19id() : null, ammPosicao, "bc02LocalSaida");
										saidas.setValueAt(null, ammPosicao, "bc02loteSaida");
										saidas.setValueAt(null, ammPosicao, "bc02serieSaida");
										saidas.setValueAt(pai.getAb15ByBc101tipo() != null ? pai.getAb15ByBc101tipo().getAb15id() : null, ammPosicao, "bc02tipoDocSaida");
										saidas.setValueAt(pai.getBc101num() != null ? pai.getBc101num() : 0, ammPosicao, "bc02numDocSaida");
										saidas.setValueAt(pai.getAb80ByBc101ent() != null ? pai.getAb80ByBc101ent().getAb80id() : null, ammPosicao, "bc02entSaida");
										saidas.setValueAt(null, ammPosicao, "bc02tipoDoc3");
										saidas.setValueAt(0, ammPosicao, "bc02numDoc3");
										saidas.setValueAt(null, ammPosicao, "bc02ent3");
										
										saidas.setValueAt(qt, ammPosicao, "quantidade");
										
										customizacaoManipularDadosSaida(pai, componente, saidas);
										
										bc02BO.baixarEstoque(saidas, dtControles, true, false);
										
										// Same cost rule as the slot 2 exits: quantity times the
										// component's current average price.
										valor1 = valor1.sum(qt.multiply(mp.getAb50pmatu()));
									}								
								}
							}
						}
					}
				}
			}
				
			// Reached only when every component of this level was posted; the commit covers this
			// call's transaction.
			RootDAO.commit(trans);
			return valor1;
		} catch (ValidacaoException e) {
			// Wraps the failure with this level's prefix. err is set only after the CAS parameters
			// are read, so a missing parameter is rethrown without a prefix.
			RootDAO.rollback(trans);
			if (err != null) {
				throw new ValidacaoException(err + "\n" + e.getMessage(), e);
			} else {
				throw e;
			}
		} catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		} finally {			
			RootDAO.closeSession(trans);
		}
	}

	/**
	 * Empty hook, called for each component exit row after all its columns are filled and just
	 * before baixarEstoque. A subclass can override it to change the exit for the given parent
	 * entry and component. It is not called for component postings made as stock entries.
	 */
	@Custom(projeto = "Texsilon")
	protected void customizacaoManipularDadosSaida(Bc101 pai, Ab7611 componente, MultiMap saidas) {
		// ponto de customização por projeto
	}	
}

/*
 * Splits one Ec03 record and its Ab25 asset in two when only part of the value moves, or just
 * renames the asset when all of it moves. dividirBens opens and owns the transaction: it saves a
 * new Ab25, calls criarNovaEspecializacao to build the second Ec03 with its Ec031 and Ec032 rows,
 * then divides the Ee02 record found for the first asset, with its Ee021 and Ee022 rows. The ratio
 * valorOriginal / ec03va drives every split. Each rounded share is balanced so the two parts add
 * back to the original amount. Any exception rolls back the whole unit, and cancellation is
 * checked inside the row loops.
 */
package sam.business.sap;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import sam.business.cgs.Ab25BO;
import sam.business.slf.SLF1101BO;
import sam.dao.kernel.RootDAO;
import sam.dao.sap.Ec03DAO;
import sam.dao.slf.Ee021DAO;
import sam.dao.slf.Ee02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab25;
import sam.vo.sap.Ec03;
import sam.vo.sap.Ec031;
import sam.vo.sap.Ec032;
import sam.vo.slf.Ee02;
import sam.vo.slf.Ee021;
import sam.vo.slf.Ee022;

public class SAP0201BO extends ProcessoMultitec {
	private Ec03DAO ec03Dao = RootDAO.factory.getEc03DAO();
	private Ee02DAO ee02Dao = RootDAO.factory.getEe02DAO();
	private Ee021DAO ee021Dao = RootDAO.factory.getEe021DAO();

	/**
	 * valorOriginal is the amount that goes to the second asset, and its ratio to ec.getEc03va()
	 * is the share that moves. The Ab25 linked to ec is dereferenced without a null check in both
	 * branches.
	 */
	public void dividirBens(Ec03 ec, Decimal valorOriginal,
			String codigoPrimeiroBem, String codigoSegundoBem,
			Integer chapaSegundoBem, String descrSegundoBem)
			throws ThreadCanceladaException, Exception {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			SLF1101BO slf1101BO = ProcessoMultitec.factory.getSLF1101BO();
			Ab25BO ab25BO = ProcessoMultitec.factory.getAb25BO();

			// When the whole value moves there is nothing to split: the existing Ab25 takes the
			// new code, name, chapa and description, and no Ec03, Ee02 or depreciation row is
			// touched.
			if (valorOriginal.equals(ec.getEc03va())) {
				Ab25 primeiroBem = ec.getAb25ByEc03bem();
				primeiroBem.setAb25codigo(codigoPrimeiroBem);
				primeiroBem.setAb25nome(codigoSegundoBem);
				primeiroBem.setAb25chapa(chapaSegundoBem);
				primeiroBem.setAb25descr(descrSegundoBem);
				ab25BO.gravarBemPatrimonial(primeiroBem);
			} else {
				super.setMensagem("Salvando novo bem patrimonial: "
						+ codigoPrimeiroBem);
				// The new Ab25 copies the first one's attributes except code, name, chapa and
				// description, which come from the arguments; six fields are passed as null and
				// the change stamp comes from the logged user.
				Ab25 primeiroBem = ec.getAb25ByEc03bem();
				Ab25 segundoBem = new Ab25();
				segundoBem.comporEntidade(primeiroBem.getAa65(),
						codigoPrimeiroBem, codigoSegundoBem, descrSegundoBem,
						primeiroBem.getAb25funcao(), chapaSegundoBem,
						primeiroBem.getAb20(), primeiroBem.getAb25aquis(),
						primeiroBem.getAb25dtgarantia(),
						primeiroBem.getAb25vidautil(),
						primeiroBem.getAb25construcao(),
						primeiroBem.getAb15ByAb25tipodoc(),
						primeiroBem.getAb25numdoc(),
						primeiroBem.getAb80ByAb25entidade(),
						primeiroBem.getAb25seqitem(),
						primeiroBem.getAb25baixa(),
						primeiroBem.getAb25motivo(),
						primeiroBem.getAb15ByAb25tipodocb(),
						primeiroBem.getAb25numdocb(),
						primeiroBem.getAb25clasbaixa(),
						primeiroBem.getAb25bxagrup(),
						primeiroBem.getAb80ByAb25entidadeb(),
						primeiroBem.getAb25seqitemb(),
						primeiroBem.getAb10(), primeiroBem.getAb25smr(),
						primeiroBem.getAb25custo(), null, null, null, null,
						null, null, primeiroBem.getAb25obs(),
						MetodosDiversos.getDataUsrUltimaAlteracao(),
						getVariaveisDoSistema().getUsuarioLogado()
								.getAa30niveldefault());
				// Saved first, and criarNovaEspecializacao links the new Ec03 to this object.
				ab25BO.gravarBemPatrimonial(segundoBem);
				// Share that moves, e.g. valorOriginal 250 of ec03va 1000 gives 0.25. It must be
				// computed before criarNovaEspecializacao lowers ec03va, and the Ee02 split below
				// reuses it.
				Decimal percentualValor = valorOriginal.divide(ec.getEc03va(),
						Scale.ROUND_34);
				criarNovaEspecializacao(ec, segundoBem, percentualValor,
						valorOriginal);

				// Looks up the Ee02 record keyed by the first asset's id; without one, only the
				// Ab25 and Ec03 split happens.
				Ee02 ficha = ee02Dao.findByUniqueKey(primeiroBem
						.getAb25id());
				if (ficha != null) {
					super.setMensagem("Atualizando ficha CIAP");
					// percentual is the share that stays, 1 - 0.25 = 0.75 in the example. The
					// first record keeps percentual × icms rounded, and the new one gets the
					// remainder, so icms 400.00 becomes 300.00 and 100.00 with no cent lost to
					// rounding.
					Decimal percentual = new Decimal(1)
							.subtract(percentualValor);
					Decimal icmsFichaPrim = ficha.getEe02icms();
					ficha.setEe02icms(percentual.multiply(icmsFichaPrim)
							.round(2));

					Ee02 ficha2 = new Ee02();
					// The new record gets the next order number for the same modelo instead of
					// copying the first record's number.
					ficha2.setEe02num(ee02Dao
							.findProxNumOrdemByModelo(ficha.getEe02modelo()));
					ficha2.setEe02modelo(ficha.getEe02modelo());
					ficha2.setAb25(segundoBem);
					ficha2.setEe02livro(ficha.getEe02livro());
					ficha2.setEe02pag(ficha.getEe02pag());
					ficha2.setEe02clasicms(ficha.getEe02clasicms());
					ficha2.setEe02data(ficha.getEe02data());
					ficha2.setEe02icms(icmsFichaPrim.subtract(
							ficha.getEe02icms()).absolute());
					ficha2.setEe02tipocalc(ficha.getEe02tipocalc());
					ficha2.setEe02evento(ficha.getEe02evento());
					ficha2.setEe02dtevento(ficha.getEe02dtevento());
					ficha2.setAb21(ficha.getAb21());
					ficha2.setEe02ano1(ficha.getEe02ano1());
					ficha2.setEe02fator1(ficha.getEe02fator1());
					ficha2.setEe02valor1(ficha.getEe02valor1());
					ficha2.setEe02ano2(ficha.getEe02ano2());
					ficha2.setEe02fator2(ficha.getEe02fator2());
					ficha2.setEe02valor2(ficha.getEe02valor2());
					ficha2.setEe02ano3(ficha.getEe02ano3());
					ficha2.setEe02fator3(ficha.getEe02fator3());
					ficha2.setEe02valor3(ficha.getEe02valor3());
					ficha2.setEe02ano4(ficha.getEe02ano4());
					ficha2.setEe02fator4(ficha.getEe02fator4());
					ficha2.setEe02valor4(ficha.getEe02valor4());
					ficha2.setEe02ano5(ficha.getEe02ano5());
					ficha2.setEe02fator5(ficha.getEe02fator5());
					ficha2.setEe02valor5(ficha.getEe02valor5());
					ficha2.setEe02obs(ficha.getEe02obs());
					// The company is looked up from the session's central company, not copied from
					// the first record.
					ficha2.setAa65(getVariaveisDoSistema()
							.getEmpresaCentralizadora(
									ficha2.getNomeEmpCentralizadora()));
					ficha2.setEe02du(MetodosDiversos.getDataUsrUltimaAlteracao());
					ficha2.setEe02nv(getVariaveisDoSistema().getUsuarioLogado()
							.getAa30niveldefault());

					// With tipocalc 0, the monthly Ee021 rows of both records are recalculated by
					// SLF1101BO from each record's own icms and data; any other value splits the
					// first record's existing rows.
					if (ficha2.getEe02tipocalc().intValue() == 0) {
						Iterable<Ee021> ee021s = slf1101BO
								.calcularMesesAndICMSMes(ficha2, true,
										ficha2.getEe02icms(),
										ficha2.getEe02data(),
										ficha2.getEe02modelo(), 0);
						for (Iterator<Ee021> iterator = ee021s
								.iterator(); iterator.hasNext();) {
							Ee021 ee021 = iterator.next();
							ficha2.addToEe021s(ee021);
						}

						// The first record's stored CIAP values are deleted by its id before its
						// rows are recalculated from the reduced icms.
						ee021Dao.deleteValoresCIAP(ficha.getEe02id());

						Iterable<Ee021> ee023s = slf1101BO
								.calcularMesesAndICMSMes(ficha, true,
										ficha.getEe02icms(), ficha.getEe02data(),
										ficha.getEe02modelo(), 0);
						for (Iterator<Ee021> iterator = ee023s.iterator(); iterator
								.hasNext();) {
							Ee021 ee023 = iterator.next();
							ficha.addToEe021s(ee023);
						}
					} else {
						// Each existing row is split in place. The first record keeps percentual ×
						// icms and percentual × icmsmes, rounded to 2 places, and the copy for
						// ficha2 gets the absolute difference; the other amounts are copied whole.
						for (Iterator<Ee021> iterator = ficha.getEe021s().iterator(); iterator
								.hasNext();) {
							Ee021 ee021 = iterator.next();
							if (super.isCancelado())
								throw new ThreadCanceladaException();
							Ee021 ee023 = new Ee021();
							ee023.setEe02(ficha2);
							ee023.setEe021mes(ee021.getEe021mes());
							ee023.setEe021ano(ee021.getEe021ano());
							ee023.setEe021parcela(ee021.getEe021parcela());
							ee023.setEe021fator(ee021.getEe021fator());
							ee023
									.setEe021vlrcontabil(ee021
											.getEe021vlrcontabil());
							ee023.setEe021isentas(ee021.getEe021isentas());
							ee023.setEe021ipi(ee021.getEe021ipi());
							ee023.setEe021outras(ee021.getEe021outras());
							ee023.setEe021bcicms(ee021.getEe021bcicms());
							Decimal icms1 = ee021.getEe021icms();
							ee021.setEe021icms(percentual.multiply(icms1)
									.round(2));
							ee023.setEe021icms(icms1.subtract(
									ee021.getEe021icms()).absolute());
							Decimal icmsMes1 = ee021.getEe021icmsmes();
							ee021.setEe021icmsmes(percentual.multiply(
									icmsMes1).round(2));
							ee023.setEe021icmsmes(icmsMes1.subtract(
									ee021.getEe021icmsmes()).absolute());
							ficha2.addToEe021s(ee023);
						}
					}

					// Ee022 rows are copied to ficha2 unchanged, with no split of icmsmes.
					for (Iterator<Ee022> iterator = ficha.getEe022s()
							.iterator(); iterator.hasNext();) {
						Ee022 ee022 = iterator.next();
						if (super.isCancelado())
							throw new ThreadCanceladaException();
						Ee022 ee024 = new Ee022();
						ee024.setEe02(ficha2);
						ee024.setEe022parcela(ee022.getEe022parcela());
						ee024.setEe022icmsmes(ee022.getEe022icmsmes());
						ee024.setEe022tribexp(ee022.getEe022tribexp());
						ee024.setEe022saidas(ee022.getEe022saidas());
						ficha2.addToEe022s(ee024);
					}
					// Both records are saved only after all their child rows are built.
					ee02Dao.saveOrUpdate(ficha);
					ee02Dao.saveOrUpdate(ficha2);
				}

			}

			// Reached only when every step above returned normally; any exception, including a
			// cancellation from the loops, goes to the rollback below and is rethrown.
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			// The session is closed in every case, after either commit or rollback.
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Builds the second Ec03 for segundoBem with ec03va valorOriginal and a percentual share of
	 * the original's vo and monthly dd, then lowers the original by the same amounts. It opens no
	 * transaction of its own and runs inside the one from dividirBens. Among the copied fields,
	 * vas, txdeprs, vj, vr, vcf and vidautil start at zero, and dtimobs ends null.
	 */
	private void criarNovaEspecializacao(Ec03 ec03Original,
			Ab25 segundoBem, Decimal percentual,
			Decimal valorOriginal) throws Exception,
			ThreadCanceladaException {
		try {
			Decimal zero = new Decimal(0);
			Ec03 especializacao2 = new Ec03();
			especializacao2.setAa65(ec03Original.getAa65());
			especializacao2.setAb25ByEc03bem(segundoBem);
			especializacao2.setEc03ac(ec03Original.getEc03ac());
			especializacao2.setEc03parcpc(ec03Original.getEc03parcpc());
			// The vo share is rounded to 2 places. The original later loses exactly this rounded
			// amount, so the two vo values still sum to the old one.
			especializacao2.setEc03vo(percentual.multiply(
					ec03Original.getEc03vo()).round(2));
			especializacao2.setEc03dtimob(ec03Original.getEc03dtimob());
			especializacao2.setEc03va(valorOriginal);
			especializacao2.setEc03txdepr(ec03Original.getEc03txdepr());
			especializacao2.setEc03dtimobs(ec03Original.getEc03dtimobs());
			especializacao2.setEc03vas(new Decimal(0));
			especializacao2.setEc03txdeprs(new Decimal(0));
			especializacao2.setEc03vj(new Decimal(0));
			especializacao2.setEc03vr(new Decimal(0));
			especializacao2.setEc03vidautil(0);
			especializacao2.setEc03vcf(new Decimal(0));
			especializacao2.setEc03vb(ec03Original.getEc03vb());
			especializacao2.setAb19(ec03Original.getAb19());
			especializacao2.setEc03ident(ec03Original.getEc03ident());
			especializacao2.setEc03efdpc(ec03Original.getEc03efdpc());
			especializacao2.setEc03ppis(ec03Original.getEc03ppis());
			especializacao2.setEc03pcofins(ec03Original.getEc03pcofins());
			especializacao2.setEc03utilizacao(ec03Original
					.getEc03utilizacao());
			especializacao2.setEc03origem(ec03Original.getEc03origem());
			especializacao2.setEc03du(ec03Original.getEc03du());
			especializacao2.setEc03nv(ec03Original.getEc03nv());

			especializacao2.setEc03vas(new Decimal(0));
			especializacao2.setEc03txdeprs(new Decimal(0));
			especializacao2.setEc03dtimobs(null);
			especializacao2.setEc03vidautil(0);
			especializacao2.setEc03vj(new Decimal(0));
			especializacao2.setEc03vr(new Decimal(0));

			Decimal totDepreciacoes = new Decimal(0);
			Ec031 ultimaDepreciacao = null;
			// Orders the original's Ec031 rows by year, then month. Rows with equal year and month
			// compare as equal, so the TreeSet keeps only one of them.
			TreeSet<Ec031> listaDepreciacoesBem1 = new TreeSet<Ec031>(
					new Comparator<Ec031>() {
						@Override
						public int compare(Ec031 ee031,
								Ec031 anotherEe031) {
							if (ee031.getEc031ano()
									.compareTo(
											anotherEe031.getEc031ano()) == 0)
								return ee031.getEc031mes().compareTo(
										anotherEe031.getEc031mes());
							else
								return ee031.getEc031ano().compareTo(
										anotherEe031.getEc031ano());
						}
					});
			listaDepreciacoesBem1.addAll(ec03Original.getEc031s());
			for (Ec031 ec031 : listaDepreciacoesBem1) {
				if (isCancelado())
					throw new ThreadCanceladaException();
				super.setMensagem("Gerando depreciações para a nova especialização: "
						+ ec031.getEc031mes() + "/" + ec031.getEc031ano());

				// ultimaDepreciacao ends up as the row for the latest month, which receives the
				// rounding balance below.
				ultimaDepreciacao = new Ec031();
				ultimaDepreciacao.setEc03(especializacao2);
				ultimaDepreciacao.setEc031mes(ec031.getEc031mes());
				ultimaDepreciacao.setEc031ano(ec031.getEc031ano());
				ultimaDepreciacao.setEc031dds(new Decimal(0));
				Decimal dd = percentual.multiply(ec031.getEc031dd())
						.round(2);
				ultimaDepreciacao.setEc031dd(dd);
				totDepreciacoes = totDepreciacoes.sum(dd);
				especializacao2.addToEc031s(ultimaDepreciacao);
			}

			// When the original has no Ec031 rows, nothing is built and no balance is applied.
			// Otherwise the latest row absorbs valorOriginal minus the summed dd, so the new rows
			// add up to valorOriginal; e.g. three rounded shares of 33.33 against 100 make the
			// last one 33.34.
			if (ultimaDepreciacao != null) {
				Decimal diferencaDepreciacao = valorOriginal
						.subtract(totDepreciacoes);
				ultimaDepreciacao.setEc031dd(ultimaDepreciacao.getEc031dd()
						.sum(diferencaDepreciacao));
			}

			// Copies each Ec032 row of the original, with the same year, month, Ec01 and Ab20, to
			// the new record; a null or empty result copies none.
			List<Ec032> listaReclas = RootDAO.factory.getEc032DAO()
					.findReclasByIdEspec(ec03Original.getEc03id());
			if (listaReclas != null && listaReclas.size() > 0) {
				for (Ec032 ec032 : listaReclas) {
					Ec032 ec0322 = new Ec032();
					ec0322.setEc03(especializacao2);
					ec0322.setEc032ano(ec032.getEc032ano());
					ec0322.setEc032mes(ec032.getEc032mes());
					ec0322.setEc01(ec032.getEc01());
					ec0322.setAb20(ec032.getAb20());
					especializacao2.addToEc032s(ec0322);
				}
			}
			ec03Dao.saveOrUpdate(especializacao2);

			// ec03va is lowered first because the balancing step below targets the remaining
			// value, e.g. 1000 - 250 leaves 750.
			ec03Original.setEc03va(ec03Original.getEc03va().subtract(
					valorOriginal));
			ec03Original.setEc03vo(ec03Original.getEc03vo().subtract(
					especializacao2.getEc03vo()).round(2));
			zero = new Decimal(0);
			Decimal totDepreciacao2 = new Decimal(0);
			TreeSet<Ec031> listaDepreciacoesBem2 = new TreeSet<Ec031>(
					new Comparator<Ec031>() {
						@Override
						public int compare(Ec031 ee031,
								Ec031 anotherEe031) {
							if (ee031.getEc031ano()
									.compareTo(
											anotherEe031.getEc031ano()) == 0)
								return ee031.getEc031mes().compareTo(
										anotherEe031.getEc031mes());
							else
								return ee031.getEc031ano().compareTo(
										anotherEe031.getEc031ano());
						}
					});
			listaDepreciacoesBem2.addAll(ec03Original.getEc031s());
			int i = 1;
			// Each original row keeps dd minus percentual × dd, rounded to 2 places. The row whose
			// position equals the size of getEc031s() absorbs the gap between the lowered ec03va
			// and the running total; when no two rows share a month, that is the last row in
			// sorted order.
			for (Ec031 ee031 : listaDepreciacoesBem2) {
				if (isCancelado())
					throw new ThreadCanceladaException();
				super.setMensagem("Atualizando as depreciações da especialização: "
						+ ee031.getEc031mes() + "/" + ee031.getEc031ano());
				Decimal ddBem2 = ee031.getEc031dd().subtract(
						percentual.multiply(ee031.getEc031dd()))
						.round(2);
				ee031.setEc031dd(ddBem2);
				totDepreciacao2 = totDepreciacao2.sum(ddBem2);
				if (i == ec03Original.getEc031s().size()) {
					Decimal diferencaDepreciacao = ec03Original.getEc03va()
							.subtract(totDepreciacao2);
					ee031.setEc031dd(ee031.getEc031dd().sum(
							diferencaDepreciacao));
				}
				i++;
				ec03Original.addToEc031s(ee031);
			}
			// Saves the lowered original after all its rows are updated.
			ec03Dao.saveOrUpdate(ec03Original);
		} catch (Exception e) {
			throw e;
		}
	}
}

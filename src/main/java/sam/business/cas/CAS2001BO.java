/*
 * Drains the Aa15 change queue into Aa16 event rows within one transaction. processarAa16 reads
 * every queued entry, resolves the companies it affects, and for each company and each generator
 * of the entry's table composes an Aa16, then deletes the entry. comporAa16 settles the final
 * operation type against what already exists in eSocial, removes duplicate rows, and drops
 * alterations whose XML did not change. excluirAa16 and transmitirXml each run their own
 * transaction on existing Aa16 rows.
 */
package sam.business.cas;

import java.sql.Time;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import sam.business.sfp.esocial.GeradorESocial;
import sam.dao.cas.Aa15DAO;
import sam.dao.cas.Aa16DAO;
import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.orm.Transaction;
import sam.vo.cadastro.Aa15;
import sam.vo.cadastro.Aa16;
import cadastro.Ab83;

public class CAS2001BO extends ProcessoMultitec {
	private Aa15DAO aa15dao = RootDAO.factory.getAa15DAO();
	private Aa16DAO aa16dao = RootDAO.factory.getAa16DAO();
	private Ab83DAO ab83dao = RootDAO.factory.getAb83DAO();

	public void processarAa16(Integer tpAmbiente) throws ThreadCanceladaException, Exception {
		Transaction tx = null;
		try {
			tx = super.openTransaction();
			tx.beginTransaction();

			// The whole queue is loaded at once; each entry is deleted right after its rows are
			// saved, so a rollback leaves every entry queued again.
			List<Aa15> fila = this.aa15dao.findAll();
			for (Aa15 reg : fila) {
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				setMensagem("Gerando XML da tabela: " + reg.getAa15tabela() + " id: " + reg.getAa15registro());
				// The companies are resolved before saving because one queue entry can produce
				// rows for several companies.
				this.salvarAa16(tpAmbiente, reg, obterIdsDasEmpresas(reg));
				this.aa15dao.delete(reg);
			}

			RootDAO.commit(tx);
		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}

	private List<Long> obterIdsDasEmpresas(Aa15 reg) {
		List<Long> lista;

		// Routing by table name: "Aa65" uses the queued record id itself as the only company;
		// other "AA" tables go to every company returned by findEmpresasESocial. "AB83" is passed
		// whole, while "FB01" becomes "FB"; both are combined with aa15emp.
		if (reg.getAa15tabela().toUpperCase().startsWith("AA")) {
			if (reg.getAa15tabela().equalsIgnoreCase("Aa65")) {
				lista = Arrays.asList(reg.getAa15registro());
			} else {
				lista = RootDAO.factory.getAa65DAO().findEmpresasESocial();
			}
		} else {
			String tabela = reg.getAa15tabela().toUpperCase().startsWith("AB") ? reg.getAa15tabela()
					.toUpperCase() : reg.getAa15tabela().toUpperCase().substring(0, 2);
			lista = RootDAO.factory.getAa652DAO().findEmpresasCentralizamTabela(tabela, reg.getAa15emp());
		}

		return lista;
	}

	private void salvarAa16(Integer tpAmbiente, Aa15 reg, List<Long> empresas) {
		// Salva um registro na tabela Aa16 para cada evento que as empresas fornecidas devem
		// enviar de acordo com os eventos que estão acontecendo de acordo com a tabela de origem.

		try {
			for (Iterator<Long> iterator = empresas.iterator(); iterator.hasNext();) {
				Long idEmpresa = iterator.next();

				// The name is upper-cased for the GERADORES lookup and comparisons, but comporAa16
				// stores the original spelling in aa16tabela.
				String tabela = reg.getAa15tabela().toUpperCase();

				Class<?>[] geradoresParaEstaTabela = GeradorESocial.GERADORES.get(tabela);
				if (geradoresParaEstaTabela == null)
					throw new RuntimeException("Não foi possível localizar o gerador do eSocial para a tabela "
							+ tabela);

				for (Class<?> classeGerador : geradoresParaEstaTabela) {
					GeradorESocial gerador = (GeradorESocial) classeGerador.newInstance();
					String nomeLayout = gerador.getNomeDoLayout().toUpperCase();
					Long trabalhador = null;

					if (tabela.equals("AB83")) {
						Ab83 trab = this.ab83dao.get(reg.getAa15registro());

						// Both rules must pass. By queue type, 0 allows S2200/S2300 and 1 allows
						// S2205/S2206/S2306. By worker type, 0 allows S2200/S2205/S2206 and any
						// other type allows S2300/S2306. Example: queue type 1 and worker type 2
						// keep only S2306.
						if ((reg.getAa15tipo() == 0
								&& !(nomeLayout.equals("S2200") || nomeLayout.equals("S2300")))
								|| (reg.getAa15tipo() == 1
										&& !(nomeLayout.equals("S2205") || nomeLayout.equals("S2206") || nomeLayout
												.equals("S2306")))
								|| ((trab.getAb83tipo() == 0 && !(nomeLayout.equals("S2200")
										|| nomeLayout.equals("S2205") || nomeLayout.equals("S2206"))) || (trab
										.getAb83tipo() != 0 && !(nomeLayout.equals("S2300") || nomeLayout
										.equals("S2306")))))
							continue;

						trabalhador = trab.getAb83id();
					} else if ((tabela.equals("FA11") || tabela.equals("FA13") || tabela.equals("FB19"))
							&& reg.getAa15tipo().intValue() == 3) {
						// O tipo 3 não gera esses eventos.
						continue;
					}

					Aa16 aa16 = this.comporAa16(reg, gerador, idEmpresa, tpAmbiente, trabalhador);
					// A null result means there is nothing to send for this company and layout.
					if (aa16 != null)
						this.gravarAa16(aa16);

				}// for 2
			}// for 1
		} catch (Exception e) {
			// Every failure, including checked exceptions from newInstance, validation errors and
			// BancoDadosException from gravarAa16, is wrapped again here; it is unchecked, since
			// the method declares no throws.
			throw new BancoDadosException("Erro ao salvar dados na tabela Aa16", e);
		}
	}

	public void excluirAa16(List<Long> ids) throws Exception {
		// A null or empty list returns without opening a transaction.
		if (ids == null || ids.size() == 0)
			return;

		Transaction tx = null;
		try {
			tx = super.openTransaction();
			tx.beginTransaction();

			this.aa16dao.deleteAa16sById(ids);

			RootDAO.commit(tx);
		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}

	private void gravarAa16(Aa16 aa16) {
		try {
			this.aa16dao.saveOrUpdate(aa16);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao salvar dados na tabela Aa16", e);
		}
	}

	public void transmitirXml(Aa16 xml, Integer tpAmbiente) throws Exception {
		Transaction tx = null;
		try {
			tx = super.openTransaction();
			tx.beginTransaction();

			// Only the ambiente and status are changed; the stored XML is saved as it is, without
			// being generated again.
			xml.setAa16tpamb(tpAmbiente);
			xml.setAa16status(0);

			this.gravarAa16(xml);

			RootDAO.commit(tx);
		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}

	private Aa16 comporAa16(Aa15 reg, GeradorESocial gerador, Long idEmpresa, int tpAmbiente, Long trabalhador) {
		Aa16 aa16 = new Aa16();

		aa16.setAa16dtenvio(new Date());
		aa16.setAa16hrenvio(new Time(System.currentTimeMillis()));
		aa16.setAa16empenvio(idEmpresa);
		aa16.setAa16idregistro(reg.getAa15registro());
		aa16.setAa16dadosregistro(reg.getAa15dados());
		aa16.setAa16tabela(reg.getAa15tabela());
		aa16.setAa16layout(gerador.getNomeDoLayout());

		int tipo = reg.getAa15tipo().intValue();
		boolean existeArquivoNoESocial = this.aa16dao.existeArquivoNoESocial(gerador.getNomeDoLayout(), 0, idEmpresa,
				reg.getAa15registro(), 3, tpAmbiente);
		// Example: a type-1 entry with no matching file is stored as type 0, and a type-2 entry
		// with no file yields null; types 0 and 3 are kept as they are.
		if (tipo == 1 && !existeArquivoNoESocial) {
			tipo = 0; // Alteração vira inclusão se não existe no eSocial
		} else if (tipo == 2 && !existeArquivoNoESocial) {
			return null; // Tipo 2 não gera nada se não existe no eSocial
		}
		aa16.setAa16tipo(tipo);

		aa16.setAa16status(9);
		aa16.setAa16tpamb(tpAmbiente);
		aa16.setAa16trab(trabalhador);

		// Rows for the same layout, final type, company and record are deleted before generation;
		// this runs before the null returns below, so the deletion stands even when no row is
		// returned.
		this.aa16dao.deletarAa16Duplicado(gerador.getNomeDoLayout(), tipo, idEmpresa, reg.getAa15registro());

		String xml = gerador.gerar(aa16, tpAmbiente);
		if (xml == null)
			return null;

		// The check uses the queued type, not the adjusted one, so an alteration turned into an
		// inclusion is still compared with the stored XML.
		if (reg.getAa15tipo().intValue() == 1) {
			// Alteração:
			String xmlAntigo = this.aa16dao.findXMLByTabelaAndId(aa16.getAa16tabela(), aa16
					.getAa16idregistro(), aa16.getAa16layout());
			if (xmlAntigo != null && gerador.xmlIsEquals(xml, xmlAntigo)) {
				// A alteração não gerou xml diferente do xml já existente.
				return null;
			}
		}

		aa16.setAa16xml(xml);

		return aa16;
	}

}

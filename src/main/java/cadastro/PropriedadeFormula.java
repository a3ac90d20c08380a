package cadastro;

/**
 * Campo de uma EntidadeFormula; ordenado e comparado pelo nome, assim um nome repetido não entra
 * duas vezes no TreeSet da entidade.
 */
public class PropriedadeFormula implements Comparable<PropriedadeFormula> {

    private String nome;
    private String label;
    private boolean editavel;
    private String tipoSamDic;

    public PropriedadeFormula(String nome, String label, boolean editavel, String tipoSamDic) {
        this.nome = nome;
        this.label = label;
        this.editavel = editavel;
        this.tipoSamDic = tipoSamDic;
    }

    public String getNome() {
        return nome;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEditavel() {
        return editavel;
    }

    public String getTipoSamDic() {
        return tipoSamDic;
    }

    @Override
    public int compareTo(PropriedadeFormula outra) {
        // Compares only nome, case-sensitively, so fields that differ only in label or type count
        // as equal. A null nome on either side throws NullPointerException.
        return nome.compareTo(outra.nome);
    }
}
